/*
 * Backs the SMS confirmation screen. It keeps one SMS repository for phone verification and one
 * auth repository for login and register calls. advanceLogin returns a LiveData that sends its
 * request on IO once it is observed.
 */
package app.viewmodel.coroutines

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.core.network.Resource
import app.ui.styles.data.repository.AuthRepository
import app.ui.styles.data.repository.SmsRepository
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import kotlinx.coroutines.Dispatchers

class SmsConfirmActivityViewModel(application: Application) : AndroidViewModel(application) {
    val smsRepository: SmsRepository = SmsRepository(application)
    val authRepository: AuthRepository = AuthRepository(application)

    /**
     * Each call builds a new LiveData, so each returned instance sends its own login request when
     * observed. Observing one instance twice does not repeat the request.
     */
    fun advanceLogin(advanceLoginData: AdvanceLoginData): LiveData<Resource<AuthResponse, ErrorResponse>> {
        return liveData(Dispatchers.IO) {
            emit(authRepository.api.advanceLogin(advanceLoginData))
        }
    }
}
