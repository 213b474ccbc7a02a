/*
 * Loads one page of favorites with the saved auth token and posts the outcome as a DataWrapper to
 * the caller's MutableLiveData. The token is read and formatted first, then the request runs, and
 * then one branch posts its result.
 */
package app.detail.viewmodels

import androidx.lifecycle.MutableLiveData
import ir.zendetro.studio.cinema.App
import app.core.network.Resource
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.model.failedLoad
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import app.core.PreferenceKey

class FetchFavoritesCoroutine (private val viewModel: FavoritesViewModel,
                               private val pageNumber: Int,
                               private val favoritesLiveData: MutableLiveData<DataWrapper>) {
    suspend fun execute() {
        // The token is read from preferences on each call, and the IS_LOGIN flag is not checked
        // here, unlike the add-comment classes.
        val token = "Bearer ${App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}"
        // Resource.Success and Resource.ServerError post their answer; any other result (no answer) posts the app's
        // own error, so the screen's loading state is never left
        // unchanged.
        when (val response = viewModel.repository.api.getFavorites(token, pageNumber)) {
            is Resource.Success<*> -> {
                // Success posts the body with a null message.
                favoritesLiveData.postValue(DataWrapper(
                    RequestStatus.SUCCESS,
                    data = response.body,
                    message = null
                ))
            }
            is Resource.ServerError<*> -> {
                // Only an ErrorResponse or null body is accepted; a null body gives a null
                // message.
                favoritesLiveData.postValue(DataWrapper(
                    RequestStatus.ERROR,
                    data = response.body,
                    message = (response.body as ErrorResponse?)?.message
                ))
            }
            else -> favoritesLiveData.postValue(failedLoad(viewModel.getApplication()))
        }
    }
}
