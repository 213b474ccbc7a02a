/*
 * Registers the device with the server under the stored auth token and emits the raw response.
 * registerDeviceLiveData wraps this in a liveData builder on the IO dispatcher, so the request
 * starts only when that LiveData gains an active observer.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.core.PreferenceKey
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData
import kotlinx.coroutines.Dispatchers

suspend fun AuthViewModel.registerDevice(deviceData: RegisterDeviceData, collector: LiveDataScope<Any?>) {
    collector.emit(
        authRepository.api.registerDeviceWithAuth(
            "Bearer " + App.getPreferenceStore().getString(
                PreferenceKey.AUTH_TOKEN.toString(), ""
            ), deviceData
        )
    )
}

/** Java entry: the LiveData that runs registerDevice on the IO dispatcher once observed. */
fun AuthViewModel.registerDeviceLiveData(deviceData: RegisterDeviceData): LiveData<Any?> =
    liveData(Dispatchers.IO) { registerDevice(deviceData, this) }
