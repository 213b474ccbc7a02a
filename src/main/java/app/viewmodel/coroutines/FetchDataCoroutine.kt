package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import h.f.a.d_2
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.AppOptions
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.GetAdsResponse
import app.core.PreferenceKey
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Posts one DataWrapper: ERROR unless options and ads are both d_2.c; a failed or skipped profile
 * still gives SUCCESS with a null profile.
 */
suspend fun SplashActivityViewModel.fetchData(liveData: MutableLiveData<DataWrapper>) = coroutineScope {
    // Each async is awaited at once, so options, ads and profile are requested one after another.
    var appOptionsResponse = async { homeRepository.api.getAppOptions() }.await()
    var getAdsResponse = async { homeRepository.api.getAds() }.await()
    var getProfileResponse: d_2<ProfileData>? = null

    // The profile is requested only for a logged-in user; otherwise it stays null.
    if (App.prefs().getBoolean(PreferenceKey.IS_LOGIN.toString(), false))
        getProfileResponse =
            homeRepository.api.getProfile("Bearer ${App.prefs().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}")

    when (appOptionsResponse) {
        is d_2.c -> {
            when (getAdsResponse) {
                is d_2.c -> {

                    // Every path reaching here reports SUCCESS; the profile only decides what goes
                    // into ApplicationData.
                    var status = RequestStatus.SUCCESS

                    // Without a login or a loaded profile the data is sent without a profile.
                    if (App.prefs().getBoolean(PreferenceKey.IS_LOGIN.toString(), false) && getProfileResponse is d_2.c)
                        liveData.value = DataWrapper(
                            status,
                            ApplicationData(
                                (appOptionsResponse as d_2.c<AppOptions>).a_4,
                                (getProfileResponse as d_2.c<ProfileData>).a_4,
                                (getAdsResponse as d_2.c<GetAdsResponse>).a_4
                            )
                        )

                    else
                        liveData.value = DataWrapper(
                            status,
                            ApplicationData(
                                (appOptionsResponse as d_2.c<AppOptions>).a_4,
                                null,
                                (getAdsResponse as d_2.c<GetAdsResponse>).a_4
                            )
                        )
                }

                else -> liveData.value = DataWrapper(RequestStatus.ERROR)
            }
        }
        else -> liveData.value = DataWrapper(RequestStatus.ERROR)
    }
}
