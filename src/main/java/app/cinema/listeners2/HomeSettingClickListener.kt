/*
 * When a home section is clicked, opens the archive through MainActivity with posts params built
 * from that setting and no category. The extra argument is not used.
 */
package app.cinema.listeners2

import app.ui.adapter.HomeAdapter
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.zendetro.studio.cinema.view.fragments.HomeFragment

class HomeSettingClickListener (val fragment: HomeFragment) :
    HomeAdapter.OnSettingClickListener {
    override fun onSettingClick(setting: HomeSetting, extra: Int) {
        (fragment.requireActivity() as MainActivity).openArchive(
            fragment.buildPostsParams(setting),
            null
        )
    }

}
