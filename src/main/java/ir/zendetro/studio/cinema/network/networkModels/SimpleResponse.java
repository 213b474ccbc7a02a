/*
 * Base reply with a message string and a boolean status. AuthResponse extends it, so token replies
 * carry these two fields as well.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class SimpleResponse {
   @SerializedName("message")
   private final String message;
   @SerializedName("status")
   private final boolean status;

   public SimpleResponse() {
      // Mask 3 defaults both fields, giving message "" and status false. Because this no-arg
      // constructor exists, Gson starts from these values and overwrites only the keys that are
      // present.
      this(null, false, 3, null);
   }

   public SimpleResponse(String message, boolean status) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
      this.status = status;
   }

   // Uses default values for the parameters whose bits are set in mask.
   public SimpleResponse(String message, boolean status, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : message, (mask & 2) != 0 ? false : status);
   }

   public final String getMessage() {
      return this.message;
   }

   public final boolean getStatus() {
      return this.status;
   }
}
