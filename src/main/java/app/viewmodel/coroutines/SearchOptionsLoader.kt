/*
 * Fetches eight lists of search filter options (countries, genres, IMDb rates, age ranges,
 * subtitles, release dates, video times and categories) from the view model's repository API. When
 * all of them succeed, it publishes them together as one SearchOptions value on the view model's
 * searchOptions.
 */
package app.viewmodel.coroutines

import app.core.network.Resource
import ir.zendetro.studio.cinema.model.SearchOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SearchOptionsLoader(private val viewModel: MainActivityViewModel) {

    /**
     * Being an operator extension on CoroutineScope, this runs only inside a scope that is in
     * context, so each async child belongs to that scope and is cancelled with it.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Each request is awaited before the next one is started
        val countryDeferred = async { viewModel.repository.api.getCountries() }
        val countriesResponse = countryDeferred.await()
        val genreDeferred = async { viewModel.repository.api.getGenres() }
        val genresResponse = genreDeferred.await()
        val rateDeferred = async { viewModel.repository.api.getImdbRates() }
        val rateResponse = rateDeferred.await()
        val ageRangeDeferred = async { viewModel.repository.api.getAgeRanges() }
        val ageRangeResponse = ageRangeDeferred.await()
        val subtitleDeferred = async { viewModel.repository.api.getSubtitles() }
        val subtitleResponse = subtitleDeferred.await()
        val dateDeferred = async { viewModel.repository.api.getReleaseDates() }
        val dateResponse = dateDeferred.await()
        val videoTimeDeferred = async { viewModel.repository.api.getVideoTimes() }
        val videoTimeResponse = videoTimeDeferred.await()
        val categoryDeferred = async { viewModel.repository.api.getCategories() }
        val categoryResponse = categoryDeferred.await()

        // If any response is not a Success, searchOptions keeps its earlier value and nothing is
        // reported. The combined is-checks also smart-cast each response, which lets body be read
        // below.
        if (countriesResponse is Resource.Success && genresResponse is Resource.Success && rateResponse is Resource.Success && ageRangeResponse is Resource.Success && subtitleResponse is Resource.Success && dateResponse is Resource.Success && videoTimeResponse is Resource.Success && categoryResponse is Resource.Success)
            viewModel.searchOptions.value = SearchOptions(
                countriesResponse.body,
                genresResponse.body,
                rateResponse.body,
                ageRangeResponse.body,
                subtitleResponse.body,
                dateResponse.body,
                videoTimeResponse.body,
                categoryResponse.body
            )
    }
}
