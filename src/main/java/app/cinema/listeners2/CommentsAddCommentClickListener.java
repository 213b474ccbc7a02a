/*
 * Opens the comment sheet on click, passing the parentComment that the fragment holds at that
 * moment. The field is read fresh on every click.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;

public final class CommentsAddCommentClickListener implements View.OnClickListener {
    public final CommentsFragment fragment;

    public CommentsAddCommentClickListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showCommentSheet(fragment.parentComment);
    }
}
