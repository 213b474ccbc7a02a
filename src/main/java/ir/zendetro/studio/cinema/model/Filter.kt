package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One term a post list must have: the taxonomy name and the term id. A list of these is sent as
 * JSON in the filters query of getPosts.
 */
data class Filter(
    @SerializedName("taxonomy")
    val taxonomy: String,
    @SerializedName("term_id")
    val termId: Int
) : Serializable
