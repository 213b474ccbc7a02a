/*
 * Registers a user through the auth repository of the SMS confirmation view model and emits the
 * Resource. It needs a LiveDataScope receiver.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveDataScope
import app.core.network.Resource
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.RegisterData

internal suspend fun LiveDataScope<Resource<*, ErrorResponse>>.register(
    viewModel: SmsConfirmActivityViewModel,
    registerData: RegisterData?
) {
    // A null registerData is passed straight to the API.
    emit(viewModel.authRepository.api.register(registerData))
}
