/*
 * A stateless LiveData observer for comment action responses on the movie side that ignores every
 * value; INSTANCE lets one object be reused.
 */
package app.cinema.listeners2;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.model.CommentActionResponse;

public final class MovieCommentActionObserver implements Observer<CommentActionResponse> {
    public static final MovieCommentActionObserver INSTANCE = new MovieCommentActionObserver();

    @Override
    public final void onChanged(CommentActionResponse data) {
    }
}
