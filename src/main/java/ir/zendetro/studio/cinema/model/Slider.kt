/*
 * A titled slider whose items are read from the JSON key "data" into sliders.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Slider(
    @SerializedName("data")
    val sliders: List<SliderItem>,
    @SerializedName("title")
    val title: String
) : Serializable
