/*
 * Emits the subscription plans response as LiveData, fetched on the IO dispatcher.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

fun SettingsViewModel.getSubscriptionPlans() =
    liveData(Dispatchers.IO) { emit(subPlansRepository.api.getSubscriptionPlans()) }
