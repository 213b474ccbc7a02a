/*
 * Verifies a phone number through the SMS repository and emits the Resource. It needs a
 * LiveDataScope receiver.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveDataScope
import app.core.network.Resource
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.VerifyPhoneData

internal suspend fun LiveDataScope<Resource<*, ErrorResponse>>.verifyPhone(
    viewModel: SmsConfirmActivityViewModel,
    verifyData: VerifyPhoneData?
) {
    // A null verifyData is forwarded unchanged to the API.
    emit(viewModel.smsRepository.api.verifyPhone(verifyData))
}
