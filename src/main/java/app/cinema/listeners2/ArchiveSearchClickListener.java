/*
 * Switches archive search mode on each click and sets the search button's icon and tint to match
 * the state toggleSearch returns. True shows a close icon tinted with c4, and false restores the
 * search icon tinted white.
 */
package app.cinema.listeners2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;
import ir.iranimovie.android.R;

public final class ArchiveSearchClickListener implements View.OnClickListener {
    public final ArchiveFragment fragment;

    public ArchiveSearchClickListener(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Drawable drawable;
        Context context;
        int colorId;
        // The icon is picked from the value toggleSearch returns, never read from the button's
        // current image.
        if (fragment.toggleSearch()) {
            ImageButton button = fragment.rootView.findViewById(R.id.search_btn);
            Context buttonContext = fragment.requireContext();
            button.setImageDrawable(buttonContext.getDrawable(R.drawable.ic_baseline_close_24));
            // The drawable is read back from the button after setImageDrawable, so the tint lands
            // on the drawable the button now shows.
            drawable = ((ImageButton) fragment.rootView.findViewById(R.id.search_btn)).getDrawable();
            context = fragment.requireContext();
            colorId = R.color.c4;
        } else {
            ImageButton button = fragment.rootView.findViewById(R.id.search_btn);
            Context buttonContext = fragment.requireContext();
            button.setImageDrawable(buttonContext.getDrawable(R.drawable.ic_baseline_search_24));
            drawable = ((ImageButton) fragment.rootView.findViewById(R.id.search_btn)).getDrawable();
            context = fragment.requireContext();
            colorId = com.adivery.sdk.R.color.white;
        }
        // Both branches end here: the colour resource is resolved with ContextCompat against the
        // fragment's context and applied as the tint.
        drawable.setTint(ContextCompat.getColor(context, colorId));
    }
}
