package app.detail.viewmodels

import androidx.lifecycle.MutableLiveData
import ir.zendetro.studio.cinema.App
import app.core.network.Resource
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import app.core.PreferenceKey

class FetchFavoritesCoroutine (private val viewModel: FavoritesViewModel,
                               private val pageNumber: Int,
                               private val favoritesLiveData: MutableLiveData<DataWrapper>) {
    suspend fun execute() {
        // The token is read from preferences on each call, so a token stored later is picked up
        // next time.
        val token = "Bearer ${App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}"
        // Only Resource.Success and Resource.ServerError results are matched; any other result leaves favoritesLiveData
        // unchanged.
        when (val response = viewModel.repository.api.getFavorites(token, pageNumber)) {
            is Resource.Success<*> -> {
                favoritesLiveData.postValue(DataWrapper(
                    RequestStatus.SUCCESS,
                    data = response.body,
                    message = null
                ))
            }
            is Resource.ServerError<*> -> {
                // A null error payload gives a null message; a payload of another type fails the
                // cast.
                favoritesLiveData.postValue(DataWrapper(
                    RequestStatus.ERROR,
                    data = response.body,
                    message = (response.body as ErrorResponse?)?.message
                ))
            }
            else -> {}
        }
    }
}
