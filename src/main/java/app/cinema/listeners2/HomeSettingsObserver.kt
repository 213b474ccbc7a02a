package app.cinema.listeners2

import app.viewmodel.coroutines.HomeSettingItemsResponse
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.view.fragments.HomeFragment

class HomeSettingsObserver(private val fragment: HomeFragment) : f.n.x<Any?> {
    override fun a(t: Any?) {
        // Unchecked cast: each entry pairs a response with the HomeSetting it belongs to.
        val state = t as List<HomeSettingItemsResponse>
        // Loop on list and add every new data to relevant section
        state.forEach {
            val value = it.response
            val homeSetting = it.homeSetting
            // Only responses of type h.f.a.d_2.c are applied; other entries leave their section
            // unchanged.
            if (value is h.f.a.d_2.c) {
                // Add posts to relevant section
                (fragment.homeSettings[fragment.homeSettings.indexOf(homeSetting)] as HomeSetting).posts?.addAll(value.a_4.data)
                fragment.listAdapter?.d(fragment.homeSettings.indexOf(homeSetting))
            }
        }
    }

}
