/*
 * Fetches posts for the archive view model through the repository's fetchPosts and posts the
 * outcome as a DataWrapper to the given MutableLiveData. Each execute makes one request and posts
 * at most once. The caller keeps and observes the LiveData, and postValue lets execute run on any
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

class ArchiveFetchCoroutine(private val viewModel: ArchiveViewModel,
                            private val postsParams: GetPostsParams,
                            private val wrapperLiveData: MutableLiveData<DataWrapper>) {
    suspend fun execute() {
        // Resource.Success and Resource.ServerError post their answer; any other result (no answer) posts the app's
        // own error, so the screen's loading state is never left
        // unchanged.
        when (val response = viewModel.repository.fetchPosts(postsParams)) {
            is Resource.Success<*> -> {
                // Success carries no message, so observers read only data.
                wrapperLiveData.postValue(DataWrapper(
                    RequestStatus.SUCCESS,
                    data = response.body,
                    message = null))
            }
            is Resource.ServerError<*> -> {
                // The body must be an ErrorResponse or null; a null body yields a null message.
                wrapperLiveData.postValue(DataWrapper(
                    RequestStatus.ERROR,
                    data = response.body,
                    message = (response.body as ErrorResponse?)?.message))
            }
            else -> wrapperLiveData.postValue(failedLoad(viewModel.getApplication()))
        }
    }
}
