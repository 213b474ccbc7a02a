package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

/**
 * Opens the add-comment sheet for a new top-level comment on click.
 */
public final class MovieAddCommentClickListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;

    public MovieAddCommentClickListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Passing null means no comment is being replied to.
        fragment.showCommentSheet(null);
    }
}
