package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reveals a spoiler in place by changing visibility only. holder must be a
 * CommentAdapter.CommentViewHolder, or the cast throws.
 */
public final class SpoilerRevealClickListener implements View.OnClickListener {
  public final RecyclerView.ViewHolder holder;
  
  public SpoilerRevealClickListener(RecyclerView.ViewHolder holder) {
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View it) {
    RecyclerView.ViewHolder holder = this.holder;
    CommentAdapter.CommentViewHolder holder1 = (CommentAdapter.CommentViewHolder)holder;
    holder1.commentView.setVisibility(View.VISIBLE);
    holder1.spoilerAlertView.setVisibility(View.GONE);
    holder1.showCommentButton.setVisibility(View.GONE);
  }
}
