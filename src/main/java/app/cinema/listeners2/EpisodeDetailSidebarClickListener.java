package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.EpisodeDetailFragment;

/**
 * Click handler that forwards any click to openSidebar() on the episode detail fragment; the clicked
 * view is ignored.
 */
public final class EpisodeDetailSidebarClickListener implements View.OnClickListener {
    public final EpisodeDetailFragment fragment;

    public EpisodeDetailSidebarClickListener(EpisodeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // openSidebar() is reached through NavigationFragment, which EpisodeDetailFragment extends.
        fragment.openSidebar();
    }
}
