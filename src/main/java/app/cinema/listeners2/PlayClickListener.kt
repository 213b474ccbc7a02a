/*
 * Decides what tapping play on a movie detail screen does. A title with series entries collapses
 * the app bar and scrolls to the seasons list. A user with access opens PlayerActivity with the
 * stream links. Everyone else gets a subscription-needed message whose button is handled by
 * MainActivityCallback.
 */
package app.cinema.listeners2

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.view.nav.LocaleActivity
import app.cinema.view.nav.MainActivityCallback
import app.util.showMessage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import ir.zendetro.studio.cinema.view.activities.PlayerActivity
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment
import ir.iranimovie.android.R
import java.io.Serializable

class PlayClickListener(private val fragment: MovieDetailFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Series have no direct stream: collapse the header and scroll to the seasons list
        if (fragment.movie?.cinemaLinks != null && !fragment.movie!!.cinemaLinks.series.isEmpty()) {
            fragment.rootView
                .findViewById<AppBarLayout>(R.id.app_bar_layout).
                setExpanded(false, true)
            // The seasons list's top, relative to its parent, is the scroll target, reached over
            // 250 ms.
            val y = fragment.rootView.findViewById<RecyclerView>(R.id.seasons_rv).top
            val scrollView = fragment.rootView.findViewById<NestedScrollView>(R.id.nested_content)
            scrollView.smoothScrollTo(0, y, 250)
        } else if (fragment.movie!!.userAccess) {
            val streamLinks = fragment.movie!!.onlineStreamLinks
            // Null links do nothing, while an empty collection shows a short toast instead of
            // opening the player.
            if (streamLinks != null) {
                val context = fragment.requireContext()
                val appData = fragment.appData
                if (!streamLinks.isEmpty()) {
                    val intent = Intent(context, PlayerActivity::class.java)
                    // The cast throws ClassCastException if the links collection is not
                    // Serializable. appData is added only when present.
                    intent.putExtra("streamLinks", streamLinks as Serializable)
                    if (appData != null) {
                        intent.putExtra("appData", appData)
                    }
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, context.resources.getString(R.string.stream_links_not_found), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            val activity = fragment.requireActivity() as LocaleActivity
            activity.showMessage(activity.getString(R.string.subscription_needed),
                Snackbar.LENGTH_LONG, cancelable = true, btnText = activity.getString(R.string.NavBuySubscriptionBtnTxt), callback = MainActivityCallback(activity))
        }
    }
}
