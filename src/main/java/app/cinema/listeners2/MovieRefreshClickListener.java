package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

/**
 * Reloads the movie detail screen on click.
 */
public final class MovieRefreshClickListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;

    public MovieRefreshClickListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Passing null gives reload no extra argument.
        fragment.reload(null);
    }
}
