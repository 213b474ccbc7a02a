package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Profile update body. Each field left null is left out of the JSON, so only the fields given
 * are changed.
 */
public final class UpdateProfileBody {
   @SerializedName("first_name")
   private final String firstName;
   @SerializedName("last_name")
   private final String lastName;
   @SerializedName("email")
   private final String email;

   public UpdateProfileBody(String firstName, String lastName, String email) {
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = email;
   }

   // Uses default values for the parameters whose bits are set in mask.
   public UpdateProfileBody(String firstName, String lastName, String email, int mask, DefaultConstructorMarker marker) {
      // Every default is null. For example, mask 6 keeps only firstName.
      this((mask & 1) != 0 ? null : firstName, (mask & 2) != 0 ? null : lastName, (mask & 4) != 0 ? null : email);
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final String getLastName() {
      return this.lastName;
   }
}
