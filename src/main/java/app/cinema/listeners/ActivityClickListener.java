package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.MainActivity;

/**
 * Forwards every click to the activity's openAuth, whichever view was clicked.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.openAuth();
    }
}
