package app.ui.adapter;

import android.view.View;

import app.core.ItemAction;
import ir.zendetro.studio.cinema.model.Episode;

/**
 * Click handler for an episode's download control; it opens the owner's action sheet in download
 * mode.
 */
public final class EpisodeDownloadClickListener implements View.OnClickListener {
    public final Episode episode;
    public final EpisodeAdapter owner;
    /**
     * The episode is fixed when the row is bound.
     */
    public EpisodeDownloadClickListener(EpisodeAdapter episodeAdapter, Episode episode1) {
        this.owner = episodeAdapter;
        this.episode = episode1;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter episodeAdapter = this.owner;
        Episode episode1 = this.episode;
        episodeAdapter.showActionSheet(episode1, ItemAction.DOWNLOAD);
    }
}
