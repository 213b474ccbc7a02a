/*
 * Serializable reply that holds two id strings, a list of Ad objects and an integer distance, each
 * read from the JSON key named on its field. Instances cannot change after construction and expose
 * each value through a getter.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import ir.zendetro.studio.cinema.model.Ad;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetAdsResponse implements Serializable {
   @SerializedName("yektanet_app_id")
   private final String yektanetAppId;
   @SerializedName("yektanet_placement_id")
   private final String yektanetPlacementId;
   @SerializedName("ads")
   private final List<Ad> ads;
   /**
    * This is a primitive int, so it is 0 rather than null when it is never filled in.
    */
   @SerializedName("distance")
   private final int distance;

   public GetAdsResponse(String yektanetAppId, String yektanetPlacementId, List<Ad> ads, int distance) {
      Intrinsics.checkNotNullParameter(yektanetAppId, "yektanetAppId");
      Intrinsics.checkNotNullParameter(yektanetPlacementId, "yektanetPlacementId");
      Intrinsics.checkNotNullParameter(ads, "ads");
      this.yektanetAppId = yektanetAppId;
      this.yektanetPlacementId = yektanetPlacementId;
      this.ads = ads;
      this.distance = distance;
   }

   /**
    * Returns the stored list itself, not a copy, so changes a caller makes through it show up
    * here.
    */
   public final List<Ad> getAds() {
      return this.ads;
   }

   public final int getDistance() {
      return this.distance;
   }

   public final String getYektanetAppId() {
      return this.yektanetAppId;
   }

   public final String getYektanetPlacementId() {
      return this.yektanetPlacementId;
   }
}
