package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData
import kotlinx.coroutines.Dispatchers

/**
 * Emits the API response unchanged to the LiveData builder that supplied collector.
 */
suspend fun AuthViewModel.advanceLogin(loginData: AdvanceLoginData, collector: LiveDataScope<Any?>) {
    collector.emit(
        authRepository.api.advanceLogin(loginData)
    )
}

/** Java entry: the LiveData that runs advanceLogin on the IO dispatcher once observed. */
fun AuthViewModel.advanceLoginLiveData(loginData: AdvanceLoginData): LiveData<Any?> =
    liveData(Dispatchers.IO) { advanceLogin(loginData, this) }
