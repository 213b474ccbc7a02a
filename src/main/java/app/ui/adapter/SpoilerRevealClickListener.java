/*
 * Shows a hidden spoiler comment in its row by swapping the alert and button for the text; the
 * reveal lasts only until the row is bound again, since binding resets these views.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpoilerRevealClickListener implements View.OnClickListener {
  public final RecyclerView.ViewHolder holder;
  
  public SpoilerRevealClickListener(RecyclerView.ViewHolder holder) {
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View view) {
    CommentAdapter.CommentViewHolder commentHolder = (CommentAdapter.CommentViewHolder)holder;
    commentHolder.commentView.setVisibility(View.VISIBLE);
    commentHolder.spoilerAlertView.setVisibility(View.GONE);
    commentHolder.showCommentButton.setVisibility(View.GONE);
  }
}
