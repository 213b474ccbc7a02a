/*
 * One stream of a given quality, where the JSON keys link and link_sub are read into url and
 * urlSubtitle.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StreamLink(
    @SerializedName("quality")
    val quality: String,
    @SerializedName("link")
    val url: String,
    @SerializedName("link_sub")
    val urlSubtitle: String,
): Serializable
