/*
 * Request body for verifying a phone number with a code, optionally carrying a first and last
 * name. All four values are sent under snake_case keys, and none may be null.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyPhoneData {
   @SerializedName("phone")
   private final String phone;
   @SerializedName("code")
   private final String code;
   @SerializedName("first_name")
   private final String firstName;
   @SerializedName("last_name")
   private final String lastName;

   public VerifyPhoneData(String phone, String code, String firstName, String lastName) {
      Intrinsics.checkNotNullParameter(phone, "phone");
      Intrinsics.checkNotNullParameter(code, "code");
      Intrinsics.checkNotNullParameter(firstName, "firstName");
      Intrinsics.checkNotNullParameter(lastName, "lastName");
      this.phone = phone;
      this.code = code;
      this.firstName = firstName;
      this.lastName = lastName;
   }

   // Uses default values for the parameters whose bits are set in mask.
   public VerifyPhoneData(String phone, String code, String firstName, String lastName, int mask, DefaultConstructorMarker marker) {
      // Bits 4 and 8 replace firstName and lastName with "". phone and code have no default, so,
      // for example, mask 12 keeps phone and code and clears both names.
      this(phone, code, (mask & 4) != 0 ? "" : firstName, (mask & 8) != 0 ? "" : lastName);
   }

   public final String getCode() {
      return this.code;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final String getPhone() {
      return this.phone;
   }
}
