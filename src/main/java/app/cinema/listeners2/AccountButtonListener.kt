/*
 * On click, asks the hosting MainActivity, which the cast requires, to navigate to the user
 * account screen.
 */
package app.cinema.listeners2

import android.view.View
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.zendetro.studio.cinema.view.fragments.HomeFragment
import ir.iranimovie.android.R

class AccountButtonListener(val fragment: HomeFragment):View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.requireActivity() as MainActivity).navigateTo(R.id.action_global_userAccountFragment, true)
    }

}
