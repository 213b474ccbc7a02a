package app.viewmodel.coroutines

import androidx.lifecycle.LiveDataScope
import h.f.a.d_2
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.ResetPassParams

/**
 * Only callable inside a liveData builder; null params reach the api as given.
 */
internal suspend fun LiveDataScope<d_2<*, ErrorResponse>>.resetPass(
    viewModel: ResetPassActivityViewModel,
    params: ResetPassParams?
) {
    emit(viewModel.contentRepository.api.resetPass(params))
}
