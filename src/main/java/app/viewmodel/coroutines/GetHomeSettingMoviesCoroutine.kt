/*
 * Fetches posts for each home setting in order and appends each response, paired with its setting,
 * to items. items.value is reassigned after every fetch, so observers see rows arrive one at a
 * time.
 */
package app.viewmodel.coroutines

import app.cinema.view.nav.fetchPosts
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams

suspend fun MainActivityViewModel.getHomeSettingMovies(settings: List<GetPostsParams>) {
    settings.forEachIndexed { _, getPostsParams ->
        val response = repository.fetchPosts(getPostsParams)
        val list = items.value ?: mutableListOf()
        list.add(
            HomeSettingItemsResponse(
                response,
                getPostsParams.homeSetting!!
            )
        )
        items.value = list
    }
}
