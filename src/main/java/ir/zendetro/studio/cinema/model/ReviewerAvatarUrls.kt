/*
 * Holds three avatar image URLs that Gson reads from the JSON keys "24", "48" and "96".
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewerAvatarUrls(
    @SerializedName("24")
    val x24: String,
    @SerializedName("48")
    val x48: String,
    @SerializedName("96")
    val x96: String
) : Serializable
