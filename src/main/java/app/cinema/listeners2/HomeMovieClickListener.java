package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;

import app.callback.PostClickListener;

/**
 * Opens the detail screen for a tapped home movie, with the same trailing arguments as the other
 * navigateToMovieDetail callers.
 */
public final class HomeMovieClickListener implements PostClickListener {
    public final HomeFragment fragment;

    public HomeMovieClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPostClick(Post movie) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(movie, "movie");
        this.fragment.navigateToMovieDetail(movie, null);
    }
}
