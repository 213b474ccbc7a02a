package app.detail.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.ChangePassParams
import app.core.PreferenceKey

class ChangePassCoroutine (private val viewModel: AccountViewModel,
                              private val passParams: ChangePassParams,
                              private val liveDataScope: LiveDataScope<Any>) {
    /**
     * The raw changePassword result is emitted without a DataWrapper, and the token is read from
     * preferences on every call.
     */
    suspend fun execute() {
        liveDataScope.emit(
            viewModel.repository.api.changePassword("Bearer ${
                App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")
            }", passParams)
        )
    }
}

/** Java entry: the LiveData that runs ChangePassCoroutine on the IO dispatcher once observed. */
fun AccountViewModel.changePassLiveData(passParams: ChangePassParams): LiveData<Any> =
    liveData(Dispatchers.IO) { ChangePassCoroutine(this@changePassLiveData, passParams, this).execute() }
