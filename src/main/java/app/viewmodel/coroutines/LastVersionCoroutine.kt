package app.viewmodel.coroutines

import androidx.lifecycle.liveData

/**
 * The request runs once observed; its single result is emitted as is.
 */
fun SplashActivityViewModel.getLastVersion() = liveData {emit(homeRepository.api.getLastVersions())}
