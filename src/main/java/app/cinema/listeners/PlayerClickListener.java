package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;

/**
 * Forwards every click to the activity's showExtraOptions, whichever view was clicked.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.showExtraOptions();
    }
}
