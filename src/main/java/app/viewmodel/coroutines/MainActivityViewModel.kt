/*
 * Holds state for the main activity. The slider and home settings are lazy LiveData streams that
 * each make one request through the shared MainRepository api. Search options, application data
 * and items are plain MutableLiveData holders that the class itself never fills. The submit and
 * profile helpers in this package reuse the same repository.
 */
package app.viewmodel.coroutines

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.core.network.Resource
import app.ui.styles.data.repository.MainRepository
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.model.SearchOptions
import ir.zendetro.studio.cinema.model.Slider
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import kotlinx.coroutines.Dispatchers

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    val repository: MainRepository = MainRepository(application)
    @JvmField
    val searchOptions = MutableLiveData<SearchOptions>()
    @JvmField
    val applicationData = MutableLiveData<ApplicationData>()
    val items = MutableLiveData<MutableList<HomeSettingItemsResponse>>()
    /**
     * Runs on IO once first observed, and emits a single Resource. Later observers get that cached
     * value without a second request.
     */
    val sliderResponse = liveData<Resource<Slider, ErrorResponse>>(Dispatchers.IO) {
        emit(repository.api.getSlider())
    }
    /**
     * Works like sliderResponse, but fetches the list of home settings.
     */
    val homeSettingsResponse = liveData<Resource<List<HomeSetting>, ErrorResponse>>(Dispatchers.IO) {
        emit(repository.api.getHomeSettings())
    }
}
