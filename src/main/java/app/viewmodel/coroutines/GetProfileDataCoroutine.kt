package app.viewmodel.coroutines

import androidx.lifecycle.LiveDataScope
import app.core.PreferenceKey
import ir.zendetro.studio.cinema.App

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
