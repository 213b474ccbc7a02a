/*
 * One slider entry with an image and a name; video is nullable, so an entry may carry no post.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SliderItem(
    @SerializedName("image")
    val image: Image,
    @SerializedName("name")
    val name: String,
    @SerializedName("video")
    val video: Post?
) : Serializable
