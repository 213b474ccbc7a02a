/*
 * Sends a password reset request through the content repository's API and emits the Resource.
 * resetPassLiveData runs it lazily on the IO dispatcher.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.core.network.Resource
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.ResetPassParams
import kotlinx.coroutines.Dispatchers

internal suspend fun LiveDataScope<Resource<*, ErrorResponse>>.resetPass(
    viewModel: ContentViewModel,
    params: ResetPassParams?
) {
    // The params argument may be null and is handed to the API unchanged. Nothing here checks it
    // first.
    emit(viewModel.contentRepository.api.resetPass(params))
}

/** Java entry: the LiveData that runs resetPass on the IO dispatcher once observed. */
fun ContentViewModel.resetPassLiveData(params: ResetPassParams?): LiveData<Resource<*, ErrorResponse>> =
    liveData(Dispatchers.IO) { resetPass(this@resetPassLiveData, params) }
