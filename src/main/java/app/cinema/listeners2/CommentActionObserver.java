/*
 * A stateless LiveData observer for comment action responses that does nothing with any value it
 * gets; the single INSTANCE can serve every registration.
 */
package app.cinema.listeners2;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.model.CommentActionResponse;

public final class CommentActionObserver implements Observer<CommentActionResponse> {
    public static final CommentActionObserver INSTANCE = new CommentActionObserver();

    @Override
    public final void onChanged(CommentActionResponse data) {
    }
}
