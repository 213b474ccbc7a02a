/*
 * Forwards a click on a movie row to the list adapter's post callback, if one is set.
 */
package app.ui.adapter;

import android.view.View;

import app.callback.PostClickListener;
import ir.zendetro.studio.cinema.model.Post;

public final class MovieClickListener implements View.OnClickListener {
    public final Object movie;
    public final MovieListAdapter owner;
    public MovieClickListener(MovieListAdapter owner, Object movie) {
        this.owner = owner;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        PostClickListener postClickListener = owner.callback;
        if (postClickListener != null) {
            // The stored item must be a Post, because any other object makes this cast throw.
            postClickListener.onPostClick((Post) movie);
        }
    }
}
