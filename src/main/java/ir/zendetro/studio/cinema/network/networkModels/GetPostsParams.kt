package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.model.HomeSetting
import java.io.Serializable

/**
 * Query of a post list. filters holds at most one Filter per taxonomy name; page counts from 1.
 * homeSetting is set only for the lists of the home screen. Serializable, so it can travel in a
 * Bundle.
 */
data class GetPostsParams(
    @SerializedName("filters")
    val filters: MutableMap<String, Filter> = linkedMapOf(),
    @SerializedName("order_by")
    var orderBy: String? = null,
    @SerializedName("search")
    var search: String? = "",
    @SerializedName("page")
    var page: Int? = 1,
    @SerializedName("home_setting")
    val homeSetting: HomeSetting? = null
) : Serializable
