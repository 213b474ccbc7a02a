/*
 * Shows comments in a RecyclerView with three kinds of rows: comment rows, a progress row for any
 * list element that is not a Comment, and three shimmer placeholders while the list is empty.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills text, author, formatted date and vote counts. It also wires each button
 * to a small listener class that reports back through CommentListener. Spoiler comments start
 * hidden behind an alert and a reveal button. The list passed in is shared with the
 * LoadingListAdapter superclass.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.cinema.view.nav.LoadingListAdapter;
import app.ui.click.holder.EmptyViewHolder;
import app.util.DateConverter;
import ir.zendetro.studio.cinema.model.Comment;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

public final class CommentAdapter extends LoadingListAdapter {

        public final Context context;

        /**
         * Mixed list: Comment elements become comment rows, any other element a progress row.
         */
        public final List<Object> comments;

        /**
         * Read at tap time by the row listeners; the reply listener drops the tap when this is
         * null.
         */
        public CommentListener listener;

        /**
         * Like and dislike calls carry only the comment id, while reply and comment calls carry
         * the whole Comment.
         */
        public interface CommentListener {
            void onDislikeClick(String commentId, int position);

            void onReplyClick(Comment comment, int position);

            void onLikeClick(String commentId, int position);

            void onCommentClick(Comment comment, int position);
        }

        public CommentAdapter(Context context, List<Object> comments) {

            super(comments);

            this.context = context;
            // Kept here as well as passed to the superclass, so both read the same list object.
            this.comments = comments;
        }

        public int getItemCount() {
            // An empty list yields 3 shimmer rows; e.g. 5 elements yield 5 rows.
            return this.comments.size() > 0 ? this.comments.size() : 3;
        }

        public int getItemViewType(int position) {
            // Returns 10 when empty (shimmer), 20 for a Comment and 0 for any other element; e.g.
            // two comments followed by another object give 20, 20, 0.
            return this.comments.isEmpty() ? 10 : (this.comments.get(position) instanceof Comment ? 20 : 0);
        }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gets the progress layout in an EmptyViewHolder, 20 a comment row, and every other
        // type, in practice 10, a shimmer ProgressViewHolder.
        switch (viewType) {
            case 0:
                return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_progress_item_lyt,parent,false));
            case 20:
                return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_item_layout,parent,false));
            default:
                return new ProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_shimmer_lyt,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Only comment rows need data.
            if (holder instanceof CommentViewHolder) {
                Object commentObj = comments.get(position);
                // Each listener set below captures this comment and position at bind time.
                if (commentObj instanceof Comment) {
                    ((CommentViewHolder) holder).commentView.setText(((Comment) commentObj).getCommentContent());
                    ((CommentViewHolder) holder).authorView.setText(((Comment) commentObj).getCommentAuthor());
                    ((CommentViewHolder) holder).dateView.setText(DateConverter.formatDate(context,(((Comment) commentObj).getCommentDate())));
                    ((CommentViewHolder) holder).likeCountView.setText(String.valueOf(((Comment) commentObj).getLikeCount()));
                    ((CommentViewHolder) holder).dislikeCountView.setText(String.valueOf(((Comment) commentObj).getDislikeCount()));
                    // Both branches set all three views, so a recycled row never keeps the spoiler
                    // state, or an earlier reveal, of the comment it showed before.
                    if (((Comment) commentObj).getSpoiler()) {
                        ((CommentViewHolder) holder).commentView.setVisibility(View.GONE);
                        ((CommentViewHolder) holder).spoilerAlertView.setVisibility(View.VISIBLE);
                        ((CommentViewHolder) holder).showCommentButton.setVisibility(View.VISIBLE);
                    } else {
                        ((CommentViewHolder) holder).commentView.setVisibility(View.VISIBLE);
                        ((CommentViewHolder) holder).spoilerAlertView.setVisibility(View.GONE);
                        ((CommentViewHolder) holder).showCommentButton.setVisibility(View.GONE);
                    }

                    ((CommentViewHolder) holder).replyButton.setOnClickListener(new CommentReplyClickListener(this, commentObj, position));
                    ((CommentViewHolder) holder).likeButton.setOnClickListener(new CommentLikeListener(this, commentObj, position));
                    ((CommentViewHolder) holder).dislikeButton.setOnClickListener(new CommentDislikeListener(this, commentObj,position));

                    // Show replies appears only for comments that report replies, and is set in
                    // both directions for the same recycling reason.
                    if(((Comment) commentObj).getHasReplies()){
                        ((CommentViewHolder) holder).showRepliesButton.setVisibility(View.VISIBLE);
                    }else{
                        ((CommentViewHolder) holder).showRepliesButton.setVisibility(View.GONE);
                    }

                    ((CommentViewHolder) holder).showRepliesButton.setOnClickListener(new CommentClickListener(this, commentObj, position));

                    ((CommentViewHolder) holder).showCommentButton.setOnClickListener(new SpoilerRevealClickListener(holder));

                }

            } else {
                // Shimmer placeholders start animating on each bind; the EmptyViewHolder progress
                // row gets no binding.
                if (holder instanceof ProgressViewHolder) {
                    ((ProgressViewHolder) holder).shimmer.startShimmer();
                }
            }
    }

        /**
         * Placeholder row shown while the comment list is empty.
         */
        public final class ProgressViewHolder extends RecyclerView.ViewHolder {

            public final ShimmerFrameLayout shimmer;

            public ProgressViewHolder(View itemView) {
                super(itemView);
                View shimmerLyt = itemView.findViewById(R.id.shimmer_lyt);
                this.shimmer = (ShimmerFrameLayout) shimmerLyt;
            }
        }

        /**
         * Caches the views of one comment row, found once at creation, so a bind only sets text,
         * visibility and listeners.
         */
        public final class CommentViewHolder extends RecyclerView.ViewHolder {

            public final CustomTextView commentView;
            public final CustomTextView authorView;
            public final CustomTextView dateView;
            public final AppCompatImageButton replyButton;
            public final CustomTextView likeCountView;
            public final CustomTextView dislikeCountView;
            public final AppCompatImageButton likeButton;
            public final AppCompatImageButton dislikeButton;
            public final CustomButton showRepliesButton;
            public final CustomButton showCommentButton;
            public final CustomTextView spoilerAlertView;

            public CommentViewHolder(View itemView) {
                super(itemView);

                View commentUserNameTv = itemView.findViewById(R.id.comment_user_name_tv);
                this.authorView = (CustomTextView) commentUserNameTv;
                View commentDateTv = itemView.findViewById(R.id.comment_date_tv);
                this.dateView = (CustomTextView) commentDateTv;
                View commentTv = itemView.findViewById(R.id.comment_tv);
                this.commentView = (CustomTextView) commentTv;
                View cmReplyBtn = itemView.findViewById(R.id.cm_reply_btn);
                this.replyButton = (AppCompatImageButton) cmReplyBtn;
                View likeCountTv = itemView.findViewById(R.id.like_count_tv);
                this.likeCountView = (CustomTextView) likeCountTv;
                View dislikeCountTv = itemView.findViewById(R.id.dislike_count_tv);
                this.dislikeCountView = (CustomTextView) dislikeCountTv;
                View likeBtn = itemView.findViewById(R.id.like_btn);
                this.likeButton = (AppCompatImageButton) likeBtn;
                View dislikeBtn = itemView.findViewById(R.id.dislike_btn);
                this.dislikeButton = (AppCompatImageButton) dislikeBtn;
                View showRepliesBtn = itemView.findViewById(R.id.show_replies_btn);
                this.showRepliesButton = (CustomButton) showRepliesBtn;
                View showCommentBtn = itemView.findViewById(R.id.show_comment_btn);
                this.showCommentButton = (CustomButton) showCommentBtn;
                View spoilAlertTv = itemView.findViewById(R.id.spoil_alert_tv);
                this.spoilerAlertView = (CustomTextView) spoilAlertTv;
            }
        }

}
