package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.core.PreferenceKey
import h.f.a.d_2
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse

internal suspend fun submitMovieRequest(
    liveData: MutableLiveData<d_2<SimpleResponse, ErrorResponse>>,
    viewModel: MainActivityViewModel,
    movieRequest: String
) {
    // Sets value directly, so call this on the main thread; the token is reread on every call.
    liveData.value =
        viewModel.repository.api.submitMovieRequest(
            "Bearer " + App.getInstance().preferences.getString(PreferenceKey.AUTH_TOKEN, ""),
            movieRequest
        )
}
