package app.data.repository

import android.content.Context
import app.cinema.view.nav.FilterListTypeToken
import app.core.PreferenceKey
import app.core.network.Resource
import app.network.ApiClientHolder
import app.network.ApiService
import com.google.gson.Gson
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import org.json.JSONArray

/**
 * Base of every repository: the API client built once from the given context, and the posts query
 * that several screens share.
 */
open class ApiRepository(context: Context) {
    @JvmField
    val api: ApiService = ApiClientHolder(context).getApiClient()

    /**
     * Sends the filter map's values as a JSON array string. The bearer header is sent only when
     * logged in.
     */
    suspend fun fetchPosts(getPostsParams: GetPostsParams): Resource<GetPostsResponse, ErrorResponse> {
        // The filters follow the map's iteration order; the token keeps the Filter element type,
        // and reparsing through JSONArray reprints Gson's output in org.json's format.
        val filterParams = JSONArray(
            Gson().toJson(getPostsParams.filters.values.toList(), FilterListTypeToken().type)
        ).toString()
        var auth: String? = null
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            auth = "Bearer " + App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")
        }
        return api.getPosts(filterParams, getPostsParams.orderBy, getPostsParams.search, getPostsParams.page, auth)
    }
}
