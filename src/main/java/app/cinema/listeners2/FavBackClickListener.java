package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.FavFragment;

/**
 * Click handler that forwards any click to navigateUp() on the favourites fragment.
 */
public final class FavBackClickListener implements View.OnClickListener {
    public final FavFragment fragment;

    public FavBackClickListener(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // navigateUp() is reached through NavigationFragment, which FavFragment extends.
        fragment.navigateUp();
    }
}
