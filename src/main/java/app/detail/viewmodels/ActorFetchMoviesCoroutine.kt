package app.detail.viewmodels

import androidx.lifecycle.MutableLiveData
import h.f.a.d_2
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams

class ActorFetchMoviesCoroutine(val viewModel: ActorDetailViewModel, val postsParams: GetPostsParams, val wrapperLiveData: MutableLiveData<DataWrapper>) {
    suspend fun execute() {
        // Only d_2.c and d_2.b results are matched; any other result writes nothing to
        // wrapperLiveData.
        when (val response = viewModel.repository.fetchPosts(postsParams)) {
            is d_2.c -> {
                wrapperLiveData.k(DataWrapper(RequestStatus.SUCCESS, data = response.a_4, message = null))
            }
            is d_2.b -> {
                // The error payload must be an ErrorResponse or null; a null payload gives a null
                // message.
                wrapperLiveData.k(DataWrapper(RequestStatus.ERROR, data = response.a_4, message = (response.a_4 as ErrorResponse?)?.message))
            }
        }
    }
}
