/*
 * Navigates from the movie detail screen to the movie info screen and hands over the fragment's
 * current movie in a Bundle.
 */
package app.cinema.listeners2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.iranimovie.android.R;

public final class MovieInfoOpenListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;

    public MovieInfoOpenListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle args = new Bundle();
        // The receiving screen must read the movie under the key "movie". The movie is read at
        // click time, so the latest value goes along.
        args.putSerializable("movie", fragment.movie);
        NavHostFragment.findNavController(fragment).navigate(R.id.action_movieDetailFragment_to_movieInfoFragment, args);
    }
}
