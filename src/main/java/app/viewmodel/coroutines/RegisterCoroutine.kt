package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import ir.zendetro.studio.cinema.network.networkModels.RegisterData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Pairs the response with its request so observers know which registration produced it.
 */
suspend fun AuthViewModel.register(registerData: RegisterData){
    registerResult.value =
        Pair(
            authRepository.api.register(registerData),
            registerData
        )
}

/** Java entry: runs register in the view model's scope on Main, because it sets registerResult.value. */
fun AuthViewModel.startRegister(registerData: RegisterData): Job =
    viewModelScope.launch { register(registerData) }
