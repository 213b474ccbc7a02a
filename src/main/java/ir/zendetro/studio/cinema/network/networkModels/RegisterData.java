/*
 * Holds the sign-up values that are sent as JSON under the keys in each annotation. The values are
 * fixed once built: there are no setters, and the getters return the fields as stored. The
 * constructor with a mask and marker fills in only the platform, with "Android", when bit 128 is
 * set. It passes every other argument through unchanged, so a null stays null.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Registration payload with device details. It is Serializable, so it can travel inside an intent
 * to the phone code screen.
 */
public final class RegisterData implements Serializable {
   @SerializedName("first_name")
   private final String firstName;
   @SerializedName("last_name")
   private final String lastName;
   @SerializedName("username")
   private final String username;
   @SerializedName("email")
   private final String email;
   @SerializedName("password")
   private final String password;
   /**
    * The device fields are sent with the personal details in the same object, so they reach the
    * server with one request.
    */
   @SerializedName("device_id")
   private final String deviceId;
   @SerializedName("system_version")
   private final String systemVersion;
   @SerializedName("platform")
   private final String platform;
   @SerializedName("device_model")
   private final String deviceModel;
   /**
    * phone is the last constructor parameter. Callers that build this object positionally must
    * keep that order.
    */
   @SerializedName("phone")
   private final String phone;

   /**
    * Stores each argument without checking it, so an empty or null value is kept and sent as
    * given.
    */
   public RegisterData(String firstName, String lastName, String username, String email, String password, String deviceId, String systemVersion, String platform, String deviceModel, String phone) {
      this.firstName = firstName;
      this.lastName = lastName;
      this.username = username;
      this.email = email;
      this.password = password;
      this.deviceId = deviceId;
      this.systemVersion = systemVersion;
      // Here the platform is taken exactly as passed. The "Android" default comes only from the
      // masked constructor.
      this.platform = platform;
      this.deviceModel = deviceModel;
      this.phone = phone;
   }

   // Uses the default platform when its bit is set in mask.
   public RegisterData(String firstName, String lastName, String username, String email, String password, String deviceId, String systemVersion, String platform, String deviceModel, String phone, int mask, DefaultConstructorMarker marker) {
      // Only the mask bit of value 128, the platform, has a default ("Android"); the others are used as
      // given.
      this(firstName, lastName, username, email, password, deviceId, systemVersion, (mask & 128) != 0 ? "Android" : platform, deviceModel, phone);
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getDeviceModel() {
      return this.deviceModel;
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

   public final String getPassword() {
      return this.password;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final String getPlatform() {
      return this.platform;
   }

   public final String getSystemVersion() {
      return this.systemVersion;
   }

   public final String getUsername() {
      return this.username;
   }
}
