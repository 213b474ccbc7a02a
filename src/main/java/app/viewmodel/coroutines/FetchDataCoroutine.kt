/*
 * Gathers the data the app needs at start: app options, ads and, for a logged-in user, the
 * profile, all through homeRepository.api, then merges them into one DataWrapper for the caller's
 * LiveData. fetchData suspends and does the work, and launchFetchData is the non-suspending way to
 * start it.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.network.Resource
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import app.core.PreferenceKey
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Posts one DataWrapper: ERROR unless options and ads are both Resource.Success; a failed or
 * skipped profile still gives SUCCESS with a null profile.
 */
suspend fun UserViewModel.fetchData(liveData: MutableLiveData<DataWrapper>) = coroutineScope {
    // Each async is awaited at once, so the ads request starts only after options have returned.
    var appOptionsResponse = async { homeRepository.api.getAppOptions() }.await()
    var adsResponse = async { homeRepository.api.getAds() }.await()
    // Stays null when the login flag is false, and the check below treats that like a failed
    // profile.
    var profileResponse: Resource<ProfileData, ErrorResponse>? = null

    // The same login flag is read again in the check below, and a logged-in user's request carries
    // the bearer token stored in preferences.
    if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false))
        profileResponse =
            homeRepository.api.getProfile("Bearer ${App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}")

    // Options are checked before ads, and the profile result is looked at only when both succeed.
    // For example, options Success with ads failed gives DataWrapper(ERROR) with no data.
    when (appOptionsResponse) {
        is Resource.Success -> {
            when (adsResponse) {
                is Resource.Success -> {

                    var status = RequestStatus.SUCCESS

                    // Without a login or a loaded profile the data is sent without a profile.
                    if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false) && profileResponse is Resource.Success)
                        liveData.value = DataWrapper(
                            status,
                            ApplicationData(
                                appOptionsResponse.body,
                                profileResponse.body,
                                adsResponse.body
                            )
                        )

                    else
                        liveData.value = DataWrapper(
                            status,
                            ApplicationData(
                                appOptionsResponse.body,
                                null,
                                adsResponse.body
                            )
                        )
                }

                else -> liveData.value = DataWrapper(RequestStatus.ERROR)
            }
        }
        else -> liveData.value = DataWrapper(RequestStatus.ERROR)
    }
}

/** Java entry: runs fetchData in the view model's scope on Main, because fetchData sets liveData.value. */
fun UserViewModel.launchFetchData(liveData: MutableLiveData<DataWrapper>): Job =
    viewModelScope.launch { fetchData(liveData) }
