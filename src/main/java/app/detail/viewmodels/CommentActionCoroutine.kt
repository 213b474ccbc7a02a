/*
 * Sends a CommentActionBody to the API's commentAction and emits a CommentActionResponse that
 * pairs a DataWrapper with commentId. commentId is never sent in the request; it only tags the
 * result so observers can match it to a comment. The LiveDataScope comes from the caller's
 * liveData block, so the emitted value goes straight to that LiveData's observers.
 */
package app.detail.viewmodels

import androidx.lifecycle.LiveDataScope
import app.core.network.Resource
import ir.zendetro.studio.cinema.model.CommentActionResponse
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse

class CommentActionCoroutine (private val viewModel: CommentsViewModel,
                              private val body: CommentActionBody, private val commentId: Int,
                              private val liveDataScope: LiveDataScope<CommentActionResponse>) {
    suspend fun execute() {
        // Only Resource.Success and Resource.ServerError results are matched; any other result emits nothing.
        when (val response = viewModel.repository.api.commentAction(body)) {
            is Resource.Success<*> -> {
                // Unlike the fetch classes, success keeps the server's message. The body must be a
                // non-null SimpleResponse, or the cast throws.
                liveDataScope.emit(
                    CommentActionResponse(
                        DataWrapper(
                            RequestStatus.SUCCESS,
                            data = response.body,
                            message = (response.body as SimpleResponse).message
                        ), commentId
                    )
                )
            }
            is Resource.ServerError<*> -> {
                // A null ErrorResponse body still emits, with a null message.
                liveDataScope.emit(
                    CommentActionResponse(
                        DataWrapper(
                            RequestStatus.ERROR,
                            data = response.body,
                            message = (response.body as ErrorResponse?)?.message
                        ), commentId
                    )
                )
            }
            else -> {}
        }
    }
}
