/*
 * Requests the external pages through the comment repository's API and emits the returned Resource
 * into a LiveData builder. externalPagesLiveData wraps this in a liveData block on the IO
 * dispatcher.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.core.network.Resource
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import kotlinx.coroutines.Dispatchers

internal suspend fun LiveDataScope<Resource<*, ErrorResponse>>.getExternalPages(viewModel: PostViewModel) {
    // The request starts only after the LiveData gets an active observer, and this single emit is
    // its only value.
    emit(
        viewModel.commentRepository.api.getExternalPages()
    )
}

/** Java entry: the LiveData that runs getExternalPages on the IO dispatcher once observed. */
fun PostViewModel.externalPagesLiveData(): LiveData<Resource<*, ErrorResponse>> =
    liveData(Dispatchers.IO) { getExternalPages(this@externalPagesLiveData) }
