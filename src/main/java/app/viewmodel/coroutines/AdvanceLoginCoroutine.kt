package app.viewmodel.coroutines

import androidx.lifecycle.LiveDataScope
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData

/**
 * Emits the API response unchanged to the LiveData builder that supplied collector.
 */
suspend fun AuthViewModel.advanceLogin(loginData: AdvanceLoginData, collector: LiveDataScope<Any?>) {
    collector.emit(
        authRepository.api.advanceLogin(loginData)
    )
}
