/*
 * Opens the episode's link sheet in copy mode. A click calls the adapter's showActionSheet with
 * the episode captured at bind time and ItemAction.COPY.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Episode;
import app.core.ItemAction;

public final class EpisodeCopyClickListener implements View.OnClickListener {
   public final EpisodeAdapter adapter;
   public final Episode episode;

   public EpisodeCopyClickListener(EpisodeAdapter adapter, Episode episode) {
      this.adapter = adapter;
      this.episode = episode;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.showActionSheet(this.episode, ItemAction.COPY);
   }
}
