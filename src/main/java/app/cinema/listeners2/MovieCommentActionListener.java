/*
 * Turns taps on a comment row into fragment actions. A plain tap opens a sheet for that comment,
 * reply navigates to the comments screen, and like or dislike send a vote through a static helper
 * on the detail fragment.
 */
package app.cinema.listeners2;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import ir.zendetro.studio.cinema.model.Comment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.iranimovie.android.R;

import java.util.Objects;

import app.ui.adapter.CommentAdapter;
import app.core.VoteType;

/**
 * Routes comment row actions from MovieDetailFragment's list. The position is used only by the
 * vote calls.
 */
public final class MovieCommentActionListener implements CommentAdapter.CommentListener {
    public final MovieDetailFragment fragment;

    public MovieCommentActionListener(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public void onCommentClick(Comment comment, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
        fragment.showCommentSheet(comment);
    }

    @Override
    public void onReplyClick(Comment comment, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
        // Throws a NullPointerException if the fragment is null, before the bundle is built.
        Objects.requireNonNull(fragment);
        // Open the comments screen with this comment as the reply parent
        Bundle bundle = new Bundle();
        // Same destination and movie key as MovieCommentsOpenListener, plus the parent entry.
        bundle.putSerializable("movie", fragment.movie);
        bundle.putSerializable("parent", comment);
        // findNavController looks up the controller through the fragment's host, so this only
        // works while the fragment is attached to a navigation host.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_commentsFragment, bundle);
    }

    @Override
    public void onLikeClick(String commentId, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentId, "commentId");
        // Like and dislike differ only in the VoteType passed; commentId and position go through
        // unchanged.
        MovieDetailFragment.sendCommentAction(this.fragment, commentId, VoteType.LIKE, position);
    }

    @Override
    public void onDislikeClick(String commentId, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentId, "commentId");
        MovieDetailFragment.sendCommentAction(this.fragment, commentId, VoteType.DISLIKE, position);
    }
}
