package app.viewmodel.coroutines

import androidx.lifecycle.LiveDataScope
import app.core.PreferenceKey
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData

/**
 * The bearer header is built from the stored token. With none stored, the token part is empty.
 */
suspend fun AuthViewModel.registerDevice(deviceData: RegisterDeviceData, collector: LiveDataScope<Any?>) {
    collector.emit(
        authRepository.api.registerDeviceWithAuth(
            "Bearer " + App.preferences().getString(
                PreferenceKey.AUTH_TOKEN.toString(), ""
            ), deviceData
        )
    )
}
