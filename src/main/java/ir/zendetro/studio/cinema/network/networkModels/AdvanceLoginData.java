/*
 * Serializable login payload that carries device details, a phone number and a code, each sent
 * under its snake_case JSON key. All fields except code are fixed at construction, and every value
 * must be non-null. setCode lets a caller fill in the code later on the same object.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdvanceLoginData implements Serializable {
   @SerializedName("device_id")
   private final String deviceId;
   @SerializedName("system_version")
   private final String systemVersion;
   @SerializedName("platform")
   private final String platform;
   @SerializedName("device_model")
   private final String deviceModel;
   @SerializedName("phone")
   private final String phone;
   @SerializedName("code")
   private String code;

   public AdvanceLoginData() {
      // Mask 63 sets all six bits, so every field takes its default: an empty string everywhere
      // except platform, which becomes "Android".
      this(null, null, null, null, null, null, 63, null);
   }

   public AdvanceLoginData(String deviceId, String systemVersion, String platform, String deviceModel, String phone, String code) {
      // Each check throws, naming the parameter, so this constructor never stores a null.
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(systemVersion, "systemVersion");
      Intrinsics.checkNotNullParameter(platform, "platform");
      Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
      Intrinsics.checkNotNullParameter(phone, "phone");
      Intrinsics.checkNotNullParameter(code, "code");
      this.deviceId = deviceId;
      this.systemVersion = systemVersion;
      this.platform = platform;
      this.deviceModel = deviceModel;
      this.phone = phone;
      this.code = code;
   }

   // Uses default values for the parameters whose bits are set in mask.
   public AdvanceLoginData(String deviceId, String systemVersion, String platform, String deviceModel, String phone, String code, int mask, DefaultConstructorMarker marker) {
      // Each bit maps to one parameter in order, from 1 for deviceId up to 32 for code. For
      // example, mask 4 keeps every argument but replaces platform with "Android".
      this((mask & 1) != 0 ? "" : deviceId, (mask & 2) != 0 ? "" : systemVersion, (mask & 4) != 0 ? "Android" : platform,
              (mask & 8) != 0 ? "" : deviceModel, (mask & 16) != 0 ? "" : phone, (mask & 32) != 0 ? "" : code);
   }

   public final String getCode() {
      return this.code;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getDeviceModel() {
      return this.deviceModel;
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

   public final void setCode(String code) {
      // Rejects null, so code keeps the same non-null rule the constructor enforces.
      Intrinsics.checkNotNullParameter(code, "<set-?>");
      this.code = code;
   }
}
