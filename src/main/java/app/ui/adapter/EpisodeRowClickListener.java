package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Episode;

/**
 * Hands the tapped episode row, with its season, to the adapter's callback.
 */
public final class EpisodeRowClickListener implements View.OnClickListener {
   public final EpisodeAdapter adapter;
   public final Episode episode;

   public EpisodeRowClickListener(EpisodeAdapter adapter, Episode episode) {
      this.adapter = adapter;
      this.episode = episode;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.callback.onEpisodeClick(this.adapter.season, this.episode);
   }
}
