/*
 * On click, starts UserSubscriptionActivity from the account fragment with the profile's
 * memberships in the "memberships" extra. The cast needs them to be non-null and Serializable, or
 * it throws.
 */
package app.cinema.listeners2

import android.content.Intent
import android.view.View
import ir.zendetro.studio.cinema.view.activities.UserSubscriptionActivity
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment
import java.io.Serializable

class UserSubscriptionListener(val accountFragment: UserAccountFragment):View.OnClickListener {
    override fun onClick(v: View?) {
    val intent= Intent(accountFragment.requireContext(),UserSubscriptionActivity::class.java
    ).putExtra("memberships",accountFragment.profileData?.memberships as Serializable)
    accountFragment.startActivity(intent)
    }
}
