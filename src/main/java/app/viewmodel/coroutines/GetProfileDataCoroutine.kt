package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.core.PreferenceKey
import ir.zendetro.studio.cinema.App
import kotlinx.coroutines.Dispatchers

/**
 * With no stored token, the header is "Bearer " followed by nothing.
 */
suspend fun AuthViewModel.getProfileData(collector: LiveDataScope<Any?>){
    collector.emit(
        authRepository.api.getProfile(
            "Bearer " + App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")
        )
    )
}

/** The profile request as a LiveData; it runs on the IO dispatcher once observed. */
fun AuthViewModel.getProfileData(): LiveData<Any?> = liveData(Dispatchers.IO) { getProfileData(this) }
