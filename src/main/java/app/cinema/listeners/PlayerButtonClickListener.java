package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import l.p.b.g_2;

/**
 * Hands the click to the activity's showExtraOptions.
 */
public final class PlayerButtonClickListener implements View.OnClickListener {

    public final PlayerActivity activity;

    @Override
    public final void onClick(View it) {
        PlayerActivity activity = this.activity;
        int DEFAULTINDEX = PlayerActivity.DEFAULT_INDEX;
        g_2.f(activity, "this$0");
        activity.showExtraOptions();
    }

    public PlayerButtonClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
