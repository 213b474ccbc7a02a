/*
 * Holds the post strings from the post key; Option.firstPost reads the first.
 */
package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Posts (
    @SerializedName("post")
    val post: List<String>,
):Serializable
