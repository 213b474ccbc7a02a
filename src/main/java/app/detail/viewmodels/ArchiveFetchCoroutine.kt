package app.detail.viewmodels

import androidx.lifecycle.MutableLiveData
import h.f.a.d_2
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams

class ArchiveFetchCoroutine(private val viewModel: ArchiveFragmentViewModel,
                            private val postsParams: GetPostsParams,
                            private val wrapperLiveData: MutableLiveData<DataWrapper>) {
    suspend fun execute() {
        // Only d_2.c and d_2.b results are handled; any other result leaves wrapperLiveData
        // unchanged.
        when (val response = viewModel.repository.fetchPosts(postsParams)) {
            is d_2.c -> {
                wrapperLiveData.k(DataWrapper(
                    RequestStatus.SUCCESS,
                    data = response.a_4,
                    message = null))
            }
            is d_2.b -> {
                // The error payload is kept as data too; a null payload gives a null message, and
                // a payload of another type fails the cast.
                wrapperLiveData.k(DataWrapper(
                    RequestStatus.ERROR,
                    data = response.a_4,
                    message = (response.a_4 as ErrorResponse?)?.message))
            }
        }
    }
}
