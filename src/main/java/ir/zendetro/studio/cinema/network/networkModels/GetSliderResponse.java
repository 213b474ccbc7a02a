/*
 * Reply that pairs a list of SliderItem objects under "sliders" with a title string. Both must be
 * non-null when built through the constructor, and neither can change afterwards.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import ir.zendetro.studio.cinema.model.SliderItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetSliderResponse {
   @SerializedName("sliders")
   private final List<SliderItem> sliders;
   @SerializedName("title")
   private final String title;

   public GetSliderResponse(List<SliderItem> sliders, String title) {
      Intrinsics.checkNotNullParameter(sliders, "sliders");
      Intrinsics.checkNotNullParameter(title, "title");
      this.sliders = sliders;
      this.title = title;
   }

   public final List<SliderItem> getSliders() {
      return this.sliders;
   }

   public final String getTitle() {
      return this.title;
   }
}
