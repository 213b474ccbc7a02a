package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.FavFragment;

/**
 * Click handler that forwards any click to openSidebar() on the favourites fragment.
 */
public final class FavSidebarClickListener implements View.OnClickListener {
    public final FavFragment fragment;

    public FavSidebarClickListener(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // openSidebar() is reached through NavigationFragment, which FavFragment extends.
        fragment.openSidebar();
    }
}
