/*
 * Holds one ad entry as Gson reads it from JSON: an image, a name, an option and an ads type
 * string.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ad(
    @SerializedName("image")
    val image: Image,
    @SerializedName("name")
    val name: String,
    @SerializedName("option")
    val option: Option,
    @SerializedName("ads_type")
    val adsType: String
) : Serializable
