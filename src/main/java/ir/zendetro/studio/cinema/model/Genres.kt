/*
 * Holds genre strings from the genre key; Option reads the first one.
 */
package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Genres (
    @SerializedName("genre")
    val genre: List<String>,
):Serializable
