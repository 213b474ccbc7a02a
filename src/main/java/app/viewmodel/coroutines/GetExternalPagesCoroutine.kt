package app.viewmodel.coroutines

import androidx.lifecycle.LiveDataScope
import h.f.a.d_2
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse

/**
 * Emits a single result into the enclosing liveData builder's scope.
 */
internal suspend fun LiveDataScope<d_2<*, ErrorResponse>>.getExternalPages(viewModel: SettingsActivityViewModel) {
    emit(
        viewModel.commentRepository.api.getExternalPages()
    )
}
