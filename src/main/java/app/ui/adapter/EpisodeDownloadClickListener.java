/*
 * When the view is clicked, opens the episode adapter's action sheet for this one episode with the
 * download action.
 */
package app.ui.adapter;

import android.view.View;

import app.core.ItemAction;
import ir.zendetro.studio.cinema.model.Episode;

public final class EpisodeDownloadClickListener implements View.OnClickListener {
    public final Episode episode;
    public final EpisodeAdapter owner;
    public EpisodeDownloadClickListener(EpisodeAdapter owner, Episode episode) {
        this.owner = owner;
        this.episode = episode;
    }

    @Override
    public final void onClick(View view) {
        owner.showActionSheet(episode, ItemAction.DOWNLOAD);
    }
}
