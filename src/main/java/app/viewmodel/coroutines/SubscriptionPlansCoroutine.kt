package app.viewmodel.coroutines

import androidx.lifecycle.liveData

/**
 * Emits the plans response once, after an observer first activates the LiveData.
 */
fun SubPlansActivityViewModel.getSubscriptionPlans() =
    liveData { emit(userRepository.api.getSubscriptionPlans()) }
