/*
 * Opens the episode's link sheet in play mode. A click calls the adapter's showActionSheet with
 * the episode captured at bind time and ItemAction.PLAY.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Episode;
import app.core.ItemAction;

public final class EpisodePlayClickListener implements View.OnClickListener {
   public final EpisodeAdapter adapter;
   public final Episode episode;

   public EpisodePlayClickListener(EpisodeAdapter adapter, Episode episode) {
      this.adapter = adapter;
      this.episode = episode;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.showActionSheet(this.episode, ItemAction.PLAY);
   }
}
