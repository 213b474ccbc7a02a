package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Username and password login payload with device details.
 */
public final class LoginData {
   @SerializedName("username")
   private final String username;
   @SerializedName("password")
   private final String password;
   @SerializedName("device_id")
   private final String deviceId;
   @SerializedName("system_version")
   private final String systemVersion;
   @SerializedName("platform")
   private final String platform;
   @SerializedName("device_model")
   private final String deviceModel;

   public LoginData(String username, String password, String deviceId, String systemVersion, String platform, String deviceModel) {
      this.username = username;
      this.password = password;
      this.deviceId = deviceId;
      this.systemVersion = systemVersion;
      this.platform = platform;
      this.deviceModel = deviceModel;
   }

   // Uses the default platform when its bit is set in mask.
   public LoginData(String username, String password, String deviceId, String systemVersion, String platform, String deviceModel, int mask, DefaultConstructorMarker marker) {
      // Only the mask bit of value 16, the platform, has a default ("Android"); the others are used
      // as given.
      this(username, password, deviceId, systemVersion, (mask & 16) != 0 ? "Android" : platform, deviceModel);
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getDeviceModel() {
      return this.deviceModel;
   }

   public final String getPassword() {
      return this.password;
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
