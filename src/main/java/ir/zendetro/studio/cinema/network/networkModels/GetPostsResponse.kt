package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName
import ir.zendetro.studio.cinema.model.Post

/**
 * One page of posts and the number of pages there are.
 */
data class GetPostsResponse(
    @SerializedName("data")
    val data: List<Post>,
    @SerializedName("all_pages")
    val allPages: Int
)
