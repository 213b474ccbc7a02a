/*
 * Requests one page of comments for postId from the API's getComments, passing parentId by name,
 * and posts the outcome as a DataWrapper to the caller's MutableLiveData. Each object serves one
 * request: page and parentId are fixed at construction, so the next page needs a new instance.
 */
package app.detail.viewmodels

import androidx.lifecycle.MutableLiveData
import app.core.network.Resource
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.model.failedLoad
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse

class FetchCommentsCoroutine (private val viewModel: CommentsViewModel,
                              private val postId: Int, private val page: Int,
                              private val parentId: Int, private val commentsLiveData: MutableLiveData<DataWrapper>) {
    suspend fun execute() {

        // page and parentId reach getComments exactly as given, with no bounds check; other result
        // types (no answer) post the app's own error.
        when (val response =
            viewModel.repository.api.getComments(postId, page, parentId = parentId)) {
            is Resource.Success<*> -> {
                // The whole success body goes in data, with no message.
                commentsLiveData.postValue(DataWrapper(
                    RequestStatus.SUCCESS,
                    data = response.body,
                    message = null
                ))
            }
            is Resource.ServerError<*> -> {
                // The message comes from an ErrorResponse body; a null body posts a null message.
                commentsLiveData.postValue(DataWrapper(
                    RequestStatus.ERROR,
                    data = response.body,
                    message = (response.body as ErrorResponse?)?.message
                ))
            }
            else -> commentsLiveData.postValue(failedLoad(viewModel.getApplication()))
        }
    }
}
