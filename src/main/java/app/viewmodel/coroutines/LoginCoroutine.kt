package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import ir.zendetro.studio.cinema.network.networkModels.LoginData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Stores the API response in authResult, replacing any earlier result.
 */
suspend fun AuthViewModel.login(loginData: LoginData){
    authResult.value =
        authRepository.api.login(loginData)
}

/** Java entry: runs login in the view model's scope on Main, because login sets authResult.value. */
fun AuthViewModel.startLogin(loginData: LoginData): Job = viewModelScope.launch { login(loginData) }
