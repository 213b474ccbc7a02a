package ir.zendetro.studio.cinema.network.networkModels;

import h.e.d.d0.SerializedName;

import l.p.b.Intrinsics;

/**
 * Carries the email for a password reset; it must be non-null.
 */
public final class ResetPassParams {
   @SerializedName("email")
   private final String email;

   public ResetPassParams(String email) {
      Intrinsics.checkNotNullParameter(email, "email");
      this.email = email;
   }

   public final String getEmail() {
      return this.email;
   }
}
