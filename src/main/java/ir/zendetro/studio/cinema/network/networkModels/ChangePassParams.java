/*
 * Request body for changing a password: the current password goes under "password" and the
 * replacement under "new_password". Neither may be null, and neither can change after
 * construction.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePassParams {
   @SerializedName("password")
   private final String pass;
   @SerializedName("new_password")
   private final String newPass;

   public ChangePassParams(String pass, String newPass) {
      Intrinsics.checkNotNullParameter(pass, "pass");
      Intrinsics.checkNotNullParameter(newPass, "newPass");
      this.pass = pass;
      this.newPass = newPass;
   }

   public final String getNewPass() {
      return this.newPass;
   }

   public final String getPass() {
      return this.pass;
   }
}
