package app.cinema.listeners2

import androidx.lifecycle.Observer
import app.core.network.Resource
import app.viewmodel.coroutines.HomeSettingItemsResponse
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.view.fragments.HomeFragment

class HomeSettingsObserver(private val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Unchecked cast: each entry pairs a response with the HomeSetting it belongs to.
        val responses = t as List<HomeSettingItemsResponse>
        // Loop on list and add every new data to relevant section
        responses.forEach {
            val response = it.response
            val homeSetting = it.homeSetting
            // Only responses of type Resource.Success are applied; other entries leave their section
            // unchanged.
            if (response is Resource.Success) {
                // Add posts to relevant section
                (fragment.homeSettings[fragment.homeSettings.indexOf(homeSetting)] as HomeSetting).posts?.addAll(response.body.data)
                fragment.listAdapter?.notifyItemChanged(fragment.homeSettings.indexOf(homeSetting))
            }
        }
    }

}
