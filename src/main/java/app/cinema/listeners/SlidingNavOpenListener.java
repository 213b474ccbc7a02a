package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.MainActivity;

/**
 * Casts the activity's slidingNav to h.g.a.d_2; any other h.g.a.b implementation throws
 * ClassCastException here.
 */
public final class SlidingNavOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public SlidingNavOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        h.g.a.b slidingNav = activity.slidingNav;
        ((h.g.a.d_2) slidingNav).b(true, 0.0F);
    }
}
