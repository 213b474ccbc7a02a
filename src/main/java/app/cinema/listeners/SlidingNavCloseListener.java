/*
 * Click handler tied to one MainActivity. Each click fetches the activity's current slidingNav and
 * closes it, passing true for the animated close.
 */
package app.cinema.listeners;

import android.view.View;

import com.yarolegovich.slidingrootnav.SlidingRootNav;

import ir.zendetro.studio.cinema.view.activities.MainActivity;

/**
 * Closes the activity's sliding menu with animation.
 */
public final class SlidingNavCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public SlidingNavCloseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The field is read on each click rather than in the constructor, so slidingNav only has
        // to be set by the time of the first click.
        SlidingRootNav slidingNav = activity.slidingNav;
        slidingNav.closeMenu(true);
    }
}
