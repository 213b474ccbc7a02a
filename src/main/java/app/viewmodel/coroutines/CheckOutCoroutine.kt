package app.viewmodel.coroutines

import androidx.lifecycle.liveData
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.CheckoutParams
import app.core.PreferenceKey

/**
 * The token is read when the block runs, not when checkOut is called.
 */
fun SubPlansActivityViewModel.checkOut(checkoutParams: CheckoutParams) =
    liveData { emit(userRepository.api.checkout("Bearer ${App.prefs().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}", checkoutParams)) }
