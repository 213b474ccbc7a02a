/*
 * Groups the category, external URL, genres, link type and posts of an option, and exposes the
 * first entry of each list.
 */
package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Option (
    @SerializedName("cat")
    val cat:CatX,
    @SerializedName("external")
    val external:ExternalX,
    @SerializedName("genres")
    val genres :Genres,
    @SerializedName("link_type")
    val linkType: String,
    @SerializedName("posts")
    val posts:Posts,
):Serializable {
    /**
     * Gives an empty string when the list is empty; otherwise casts the first entry to String,
     * which throws if it is not one.
     */
    val firstCategory
        get() = if (cat.category.isNotEmpty()) cat.category[0] as String else ""
    val externalUrl
        get() = external.url
    val firstGenre
        get() = if (genres.genre.isNotEmpty())genres.genre[0] else ""
    val firstPost
        get() = if (posts.post.isNotEmpty()) posts.post[0] else ""

}
