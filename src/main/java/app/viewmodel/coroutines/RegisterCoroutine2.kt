package app.viewmodel.coroutines

import androidx.lifecycle.LiveDataScope
import h.f.a.d_2
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.RegisterData

/**
 * Must run inside a liveData builder; a null registerData is passed on unchanged.
 */
internal suspend fun LiveDataScope<d_2<*, ErrorResponse>>.register(
    viewModel: SmsConfirmActivityViewModel,
    registerData: RegisterData?
) {
    emit(viewModel.authRepository.api.register(registerData))
}
