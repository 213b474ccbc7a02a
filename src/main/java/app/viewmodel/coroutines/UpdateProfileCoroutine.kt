package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.core.PreferenceKey
import h.f.a.d_2
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody

internal suspend fun updateProfile(
    liveData: MutableLiveData<d_2<ProfileData, ErrorResponse>>,
    viewModel: MainActivityViewModel,
    profileBody: UpdateProfileBody
) {
    // Assigns value directly, so the caller must be on the main thread; the header is built even
    // when no token is stored.
    liveData.value =
        viewModel.repository.api.updateProfile(
            "Bearer " + App.getInstance().preferences.getString(PreferenceKey.AUTH_TOKEN, ""),
            profileBody
        )
}
