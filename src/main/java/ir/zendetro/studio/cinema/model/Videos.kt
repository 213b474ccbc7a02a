/*
 * Wraps the "video" JSON array as a serializable list of strings.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Videos(
    @SerializedName("video")
    val video: List<String>
) : Serializable
