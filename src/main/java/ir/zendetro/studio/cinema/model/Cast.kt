/*
 * Describes one taxonomy term as Gson reads it from JSON, with its ids, slug, parent, count,
 * filter, description and image string.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Cast(
    @SerializedName("count")
    val count: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("filter")
    val filter: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("parent")
    val parent: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("taxonomy")
    val taxonomy: String,
    @SerializedName("term_group")
    val termGroup: Int,
    @SerializedName("term_id")
    val termId: Int,
    @SerializedName("term_taxonomy_id")
    val termTaxonomyId: Int,
    var isDirector: Boolean = false
):Serializable
