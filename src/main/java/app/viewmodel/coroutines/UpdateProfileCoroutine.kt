/*
 * Sends a profile update body with a bearer token and writes the returned ProfileData Resource
 * into a caller-supplied MutableLiveData. launchUpdateProfile runs this in viewModelScope, so the
 * job is cancelled when the view model is cleared.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.PreferenceKey
import app.core.network.Resource
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun updateProfile(
    liveData: MutableLiveData<Resource<ProfileData, ErrorResponse>>,
    viewModel: MainActivityViewModel,
    profileBody: UpdateProfileBody
) {
    // This assignment runs only after the API call returns, on the main thread that launch
    // provides.
    liveData.value =
        viewModel.repository.api.updateProfile(
            "Bearer " + App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), ""),
            profileBody
        )
}

/** Java entry: runs updateProfile in the view model's scope on Main, because it sets liveData.value. */
fun launchUpdateProfile(
    liveData: MutableLiveData<Resource<ProfileData, ErrorResponse>>,
    viewModel: MainActivityViewModel,
    profileBody: UpdateProfileBody
): Job = viewModel.viewModelScope.launch { updateProfile(liveData, viewModel, profileBody) }
