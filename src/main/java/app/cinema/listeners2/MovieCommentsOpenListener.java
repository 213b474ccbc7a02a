/*
 * Opens the comments screen for the movie shown in the detail fragment, passing that movie in a
 * bundle under the movie key and with no parent comment.
 */
package app.cinema.listeners2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.iranimovie.android.R;

public final class MovieCommentsOpenListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;

    public MovieCommentsOpenListener(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bundle bundle = new Bundle();
        bundle.putSerializable("movie", fragment.movie);
        // A global action, so it can be navigated from whichever destination currently holds the
        // detail fragment.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_commentsFragment, bundle);
    }
}
