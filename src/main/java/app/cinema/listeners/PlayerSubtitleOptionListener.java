/*
 * Toggles subtitles from the player's subtitle option list. Position 0 hides the subtitle view and
 * any other position shows it; the item data is not used.
 */
package app.cinema.listeners;

import android.view.View;

import app.ui.adapter.PlayerOptionAdapter;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.iranimovie.android.R;

public final class PlayerSubtitleOptionListener implements PlayerOptionAdapter.OptionClickListener {

    public final PlayerActivity activity;

    public PlayerSubtitleOptionListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object data, int pos) {

        // GONE rather than INVISIBLE, so hidden subtitles take no layout space.
        if (pos == 0) activity.findViewById(R.id.subtitle_view).setVisibility(View.GONE);
        else activity.findViewById(R.id.subtitle_view).setVisibility(View.VISIBLE);
    }

}
