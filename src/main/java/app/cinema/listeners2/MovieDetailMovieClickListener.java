/*
 * Opens the detail screen again for a movie tapped from within the current detail fragment. The
 * fragment's own navigateToMovieDetail does the work, always with null as its second argument.
 */
package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import app.callback.PostClickListener;

public final class MovieDetailMovieClickListener implements PostClickListener {
    public final MovieDetailFragment fragment;

    public MovieDetailMovieClickListener(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public void onPostClick(Post movie) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(movie, "movie");
        this.fragment.navigateToMovieDetail(movie, null);
    }
}
