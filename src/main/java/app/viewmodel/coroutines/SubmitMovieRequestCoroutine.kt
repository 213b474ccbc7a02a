/*
 * Sends a movie request string with a bearer token and writes the Resource straight into a
 * caller-supplied MutableLiveData. launchSubmitMovieRequest starts it in the view model's scope,
 * where the value setter runs on the main thread.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.PreferenceKey
import app.core.network.Resource
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun submitMovieRequest(
    liveData: MutableLiveData<Resource<SimpleResponse, ErrorResponse>>,
    viewModel: MainActivityViewModel,
    movieRequest: String
) {
    // Observers see nothing until the suspending API call returns. They then get exactly one
    // Resource.
    liveData.value =
        viewModel.repository.api.submitMovieRequest(
            "Bearer " + App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), ""),
            movieRequest
        )
}

/** Java entry: runs submitMovieRequest in the view model's scope on Main, because it sets liveData.value. */
fun launchSubmitMovieRequest(
    liveData: MutableLiveData<Resource<SimpleResponse, ErrorResponse>>,
    viewModel: MainActivityViewModel,
    movieRequest: String
): Job = viewModel.viewModelScope.launch { submitMovieRequest(liveData, viewModel, movieRequest) }
