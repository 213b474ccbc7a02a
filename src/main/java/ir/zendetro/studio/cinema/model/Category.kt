/*
 * Maps one category from JSON through Gson, using the snake_case keys in its annotations, and is
 * Serializable; sub holds child Category objects, so one record can carry a nested tree.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so keys missing from the JSON stay empty or zero; only parent is a
 * var.
 */
data class Category (
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("filter")
    val filter: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("parent")
    var parent : Int = 0,
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("sub")
    val sub: List<Category> = arrayListOf(),
    @SerializedName("taxonomy")
    val taxonomy: String = "",
    @SerializedName("term_group")
    val termGroup: Int = 0,
    @SerializedName("term_id")
    val termId: Int = 0,
    @SerializedName("term_taxonomy_id")
    val termTaxonomyId: Int = 0,
    @SerializedName("image")
    val image: String = "",
): Serializable
