package app.detail.viewmodels

import androidx.lifecycle.MutableLiveData
import h.f.a.d_2
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse

class FetchCommentsCoroutine (private val viewModel: CommentsFragmentViewModel,
                              private val postId: Int, private val page: Int,
                              private val pageSize: Int, private val commentsLiveData: MutableLiveData<DataWrapper>) {
    suspend fun execute() {

        // page and pageSize reach getComments exactly as given, with no bounds check; other result
        // types write nothing.
        when (val response =
            viewModel.repository.api.getComments(postId, page, pageSize = pageSize)) {
            is d_2.c -> {
                commentsLiveData.k(DataWrapper(
                    RequestStatus.SUCCESS,
                    data = response.a_4,
                    message = null
                ))
            }
            is d_2.b -> {
                // The error payload is kept as data; a null payload gives a null message, and
                // another type fails the cast.
                commentsLiveData.k(DataWrapper(
                    RequestStatus.ERROR,
                    data = response.a_4,
                    message = (response.a_4 as ErrorResponse?)?.message
                ))
            }
        }
    }
}
