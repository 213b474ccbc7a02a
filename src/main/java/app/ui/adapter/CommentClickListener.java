package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Comment;

/**
 * Forwards a row click, with the position captured at bind time, to the adapter's listener.
 * Clicks are ignored while no listener is set.
 */
public final class CommentClickListener implements View.OnClickListener {
   public final CommentAdapter adapter;
   public final Object comment;
   public final int position;

   public CommentClickListener(CommentAdapter adapter, Object comment, int position) {
      this.adapter = adapter;
      this.comment = comment;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      CommentAdapter.CommentListener listener = this.adapter.listener;
      if(listener != null) {
         listener.onCommentClick((Comment)this.comment, this.position);
      }
   }
}
