/*
 * Toggles a season row open or closed. The header icon rotates 180 degrees over 200 ms, and the
 * title and icon take an accent colour when opened and revert when closed. The expandable layout
 * animates in or out through the view extensions.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.util.collapseView
import app.util.expandView
import ir.iranimovie.android.R

class ExpandToggleListener (private val owner: SeasonAdapter, private val holder: SeasonAdapter.SeasonViewHolder) : View.OnClickListener{
    override fun onClick(view: View) {
        val icon : ImageView = holder.toggleIcon
        val title = holder.title
        val expandableLayout : View = holder.expandableLayout
        // The icon's rotation is the only open/closed state. Exactly 0 means closed, and any other
        // value, including a rotation still mid-animation, takes the collapse branch.
        if (icon.rotation==0.0f) {
            icon.animate().setDuration(200).rotation(180f)
            title.setTextColor(ContextCompat.getColor(owner.context,R.color.c4))
            icon.drawable.setTint(ContextCompat.getColor(owner.context,R.color.c4))
            expandableLayout.startAnimation(expandableLayout.expandView())
        }
        else {
            icon.animate().setDuration(200).rotation(0f)
            title.setTextColor(ContextCompat.getColor(owner.context,R.color.primary_text_color))
            icon.drawable.setTint(ContextCompat.getColor(owner.context,com.adivery.sdk.R.color.white))
            expandableLayout.collapseView(null)
        }

    }
}
