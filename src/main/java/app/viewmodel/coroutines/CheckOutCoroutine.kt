/*
 * Runs the checkout call on the IO dispatcher with a bearer token from preferences and emits its
 * single response as LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.liveData
import ir.zendetro.studio.cinema.App
import kotlinx.coroutines.Dispatchers
import ir.zendetro.studio.cinema.network.networkModels.CheckoutParams
import app.core.PreferenceKey

fun SettingsViewModel.checkOut(checkoutParams: CheckoutParams) =
    liveData(Dispatchers.IO) { emit(subPlansRepository.api.checkout("Bearer ${App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}", checkoutParams)) }
