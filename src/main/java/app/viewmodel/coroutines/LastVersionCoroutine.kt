/*
 * Emits the latest-versions response as LiveData, fetched once on the IO dispatcher.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

fun UserViewModel.getLastVersion() = liveData(Dispatchers.IO) {emit(homeRepository.api.getLastVersions())}
