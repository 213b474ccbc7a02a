package app.viewmodel.coroutines

import ir.zendetro.studio.cinema.network.networkModels.RegisterData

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
