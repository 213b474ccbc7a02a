/*
 * Reports a reply tap to the adapter's current listener with the comment and position captured at
 * bind time; the cast to Comment holds because the adapter builds this only for Comment elements,
 * and a null listener drops the tap.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Comment;

public final class CommentReplyClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;

    public final Object comment;

    public final int position;

    public CommentReplyClickListener(CommentAdapter adapter, Object comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        CommentAdapter.CommentListener listener = adapter.listener;
        if (listener != null)
            listener.onReplyClick((Comment) comment, position);

    }
}
