package app.viewmodel.coroutines

import ir.zendetro.studio.cinema.network.networkModels.LoginData

/**
 * Stores the API response in authResult, replacing any earlier result.
 */
suspend fun AuthViewModel.login(loginData: LoginData){
    authResult.value =
        authRepository.api.login(loginData)
}
