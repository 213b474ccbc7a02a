/*
 * Login reply that adds a token string to the message and status fields inherited from
 * SimpleResponse.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResponse extends SimpleResponse {
   @SerializedName("token")
   private final String token;

   public AuthResponse(String token) {
      // Mask 3 gives the inherited message "" and status false.
      super(null, false, 3, null);
      Intrinsics.checkNotNullParameter(token, "token");
      this.token = token;
   }

   public final String getToken() {
      return this.token;
   }
}
