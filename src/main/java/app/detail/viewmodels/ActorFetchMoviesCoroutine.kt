/*
 * Runs the repository's fetchPosts with one GetPostsParams and turns the returned Resource into a
 * DataWrapper posted to a MutableLiveData the caller owns. The caller builds one object per
 * request and calls execute from a coroutine, and postValue lets that coroutine run off the main
 * thread.
 */
package app.detail.viewmodels

import app.cinema.view.nav.fetchPosts
import androidx.lifecycle.MutableLiveData
import app.core.network.Resource
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.model.failedLoad
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams

class ActorFetchMoviesCoroutine(val viewModel: ActorDetailViewModel, val postsParams: GetPostsParams, val wrapperLiveData: MutableLiveData<DataWrapper>) {
    suspend fun execute() {
        // Resource.Success and Resource.ServerError post their answer; any other result (no answer) posts the app's own error to
        // wrapperLiveData.
        when (val response = viewModel.repository.fetchPosts(postsParams)) {
            is Resource.Success<*> -> {
                wrapperLiveData.postValue(DataWrapper(RequestStatus.SUCCESS, data = response.body, message = null))
            }
            is Resource.ServerError<*> -> {
                // An ErrorResponse body supplies the message and a null body leaves it null; any
                // other body type makes the cast throw.
                wrapperLiveData.postValue(DataWrapper(RequestStatus.ERROR, data = response.body, message = (response.body as ErrorResponse?)?.message))
            }
            else -> wrapperLiveData.postValue(failedLoad(viewModel.getApplication()))
        }
    }
}
