/*
 * Plays the stream chosen in the player's option list by passing the clicked position to the
 * player activity; the clicked item's data is ignored.
 */
package app.cinema.listeners;

import app.ui.adapter.PlayerOptionAdapter;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;

public final class PlayerOptionListener implements PlayerOptionAdapter.OptionClickListener {

    public final PlayerActivity activity;

    public PlayerOptionListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object data, int pos) {

        activity.playStreamLink(pos);
    }
}
