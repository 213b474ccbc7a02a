/*
 * Handles the home settings result for HomeFragment. A success appends the settings to the
 * fragment's homeSettings and may mix ads from appData into the list adapter's items. It then
 * builds one GetPostsParams per HomeSetting and, if the shared view model has no movie items yet,
 * starts loading them in the view model's scope before refreshing the adapter. A server error
 * shows its message through MainActivity, and other Resource states do nothing.
 */
package app.cinema.listeners2

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core.network.Resource
import app.core.StatusType
import app.util.showMessage
import app.viewmodel.coroutines.getHomeSettingMovies
import ir.zendetro.studio.cinema.model.Ad
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.zendetro.studio.cinema.view.fragments.HomeFragment
import kotlinx.coroutines.launch

/**
 * With a null appData, no ads are woven into the list, but settings are still added and movies
 * requested.
 */
class HomeDataObserver(val fragment: HomeFragment, val appData: ApplicationData?) : Observer<Any> {
    override fun onChanged(data: Any) {
        // Throws for any value that is not a Resource.
        data as Resource<*, *>
        when (data) {
            is Resource.Success<*> -> {
                // Appends rather than replaces, so each Success adds its settings to whatever the
                // list already holds.
                fragment.homeSettings.addAll(data.body as Collection<Any>)
                if (appData != null)
                    // Ads are mixed in only when appData, its ads and listAdapter are all
                    // non-null.
                    appData.ads?.let { adsResponse ->
                        fragment.listAdapter?.let {

                            val ads = adsResponse.ads as MutableList<Ad>
                            val distance = adsResponse.distance
                            // The placement id is set on the adapter even when the ad list is
                            // empty.
                            it.adId = adsResponse.yektanetPlacementId
                            if (ads.isNotEmpty()) {
                                val output: MutableList<Any> = java.util.ArrayList()
                                var index = 0
                                var adIndex = 0
                                var lastIndex = 0
                                // Puts an ad after every distance items while ads remain. With
                                // distance 3, 7 movies and 2 ads, the result is m0 m1 m2 A0 m3 m4
                                // m5 A1 m6. With a distance of 0 or less, nothing is inserted
                                // here.
                                for (movie in it.items) {
                                    val position = index++
                                    output.add(movie)
                                    // insert the next ad once "distance - 1" items follow the previous one
                                    if ((position + 1) - (lastIndex + 1) == distance - 1 && adIndex < ads.size) {
                                        output.add(ads[adIndex])
                                        adIndex++
                                        lastIndex = position + 1
                                    }
                                }
                                // The adapter's own items list is replaced in place by the
                                // interleaved list.
                                it.items.clear()
                                it.items.addAll(output)
                                if (adIndex <= ads.size) {
                                    var adCounter = 0
                                    // Ads the loop did not place go to the end. With the 7 movies
                                    // at distance 3 but 3 ads, A2 follows m6, and with a distance
                                    // of 0 or less every ad lands at the end.
                                    for (ad in ads) {
                                        val adPosition = adCounter++
                                        if (adPosition > adIndex - 1)
                                            it.items.add(ad)
                                    }

                                }
                            }

                        }
                    }

                val slidingPostsParams = arrayListOf<GetPostsParams>()
                for (setting in fragment.homeSettings) {
                    // Only HomeSetting entries get params; other item types in homeSettings are
                    // skipped.
                    if (setting is HomeSetting)
                        slidingPostsParams.add(fragment.buildPostsParams(setting))

                }
                // Loading starts only while the view model's items have no value, so a Success
                // that arrives after items were set does not request the movies again.
                if (fragment.mainActivityViewModel.items.value == null) {
                    // On the main dispatcher: getHomeSettingMovies sets items.value after each page.
                    fragment.mainActivityViewModel.viewModelScope.launch {
                        fragment.mainActivityViewModel.getHomeSettingMovies(slidingPostsParams)
                    }
                }

                // The adapter is refreshed once, after both the settings and the ads have been
                // added.
                fragment.listAdapter?.notifyDataSetChanged()
            }
            is Resource.ServerError<*> -> {
                (fragment.requireActivity() as MainActivity).showMessage(
                    (data.body as ErrorResponse?)?.message,
                    type = StatusType.ERROR
                )
            }
            else -> {}
        }


    }
}
