/*
 * A click handler that only calls navigateUp on the comments fragment it was built with.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;

public final class CommentsBackListener implements View.OnClickListener {
    public final CommentsFragment fragment;

    public CommentsBackListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.navigateUp();
    }
}
