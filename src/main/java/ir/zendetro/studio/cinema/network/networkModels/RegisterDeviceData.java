/*
 * Serializable payload that registers a device: its id, system version, platform, model, integer
 * app version and token, each sent under a snake_case key. Every string is checked for null at
 * construction, and no field changes afterwards.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterDeviceData implements Serializable {
   @SerializedName("device_id")
   private final String deviceId;
   @SerializedName("system_version")
   private final String systemVersion;
   @SerializedName("platform")
   private final String platform;
   @SerializedName("device_model")
   private final String deviceModel;
   /**
    * This is the only numeric field, so it is not part of the null checks in the constructor.
    */
   @SerializedName("app_version")
   private final int appVersion;
   @SerializedName("device_token")
   private final String deviceToken;

   public RegisterDeviceData(String deviceId, String systemVersion, String platform, String deviceModel, int appVersion, String deviceToken) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(systemVersion, "systemVersion");
      Intrinsics.checkNotNullParameter(platform, "platform");
      Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
      Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
      this.deviceId = deviceId;
      this.systemVersion = systemVersion;
      this.platform = platform;
      this.deviceModel = deviceModel;
      this.appVersion = appVersion;
      this.deviceToken = deviceToken;
   }

   // Uses the default platform when its bit is set in mask.
   public RegisterDeviceData(String deviceId, String systemVersion, String platform, String deviceModel, int appVersion, String deviceToken, int mask, DefaultConstructorMarker marker) {
      // Only bit 4, the third parameter, is tested, so mask 4 turns any platform argument into
      // "Android". Every other argument still goes through the main constructor's null checks, so
      // deviceId, systemVersion, deviceModel and deviceToken cannot be defaulted.
      this(deviceId, systemVersion, (mask & 4) != 0 ? "Android" : platform, deviceModel, appVersion, deviceToken);
   }

   public final int getAppVersion() {
      return this.appVersion;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getDeviceModel() {
      return this.deviceModel;
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final String getPlatform() {
      return this.platform;
   }

   public final String getSystemVersion() {
      return this.systemVersion;
   }
}
