/*
 * Click handler that forwards each click to navigateUp() on the episode detail fragment given at
 * construction. The clicked view is not used.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.EpisodeDetailFragment;

public final class EpisodeDetailBackClickListener implements View.OnClickListener {
    public final EpisodeDetailFragment fragment;


    public EpisodeDetailBackClickListener(EpisodeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.navigateUp();
    }
}
