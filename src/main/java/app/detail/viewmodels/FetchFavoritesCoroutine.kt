package app.detail.viewmodels

import androidx.lifecycle.MutableLiveData
import ir.zendetro.studio.cinema.App
import h.f.a.d_2
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import app.core.PreferenceKey

class FetchFavoritesCoroutine (private val viewModel: FavFragmentViewModel,
                               private val pageNumber: Int,
                               private val favoritesLiveData: MutableLiveData<DataWrapper>) {
    suspend fun execute() {
        // The token is read from preferences on each call, so a token stored later is picked up
        // next time.
        val token = "Bearer ${App.getPrefs().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}"
        // Only d_2.c and d_2.b results are matched; any other result leaves favoritesLiveData
        // unchanged.
        when (val response = viewModel.repository.api.getFavorites(token, pageNumber)) {
            is d_2.c -> {
                favoritesLiveData.k(DataWrapper(
                    RequestStatus.SUCCESS,
                    data = response.a_4,
                    message = null
                ))
            }
            is d_2.b -> {
                // A null error payload gives a null message; a payload of another type fails the
                // cast.
                favoritesLiveData.k(DataWrapper(
                    RequestStatus.ERROR,
                    data = response.a_4,
                    message = (response.a_4 as ErrorResponse?)?.message
                ))
            }
        }
    }
}
