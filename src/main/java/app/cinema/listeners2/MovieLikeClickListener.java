/*
 * On click, rates the shown movie with a fixed value of 1.0 and watches the returned LiveData with
 * MovieDetailResponseObserver for the fragment's view lifecycle.
 */
package app.cinema.listeners2;

import android.view.View;

import app.detail.viewmodels.MovieDetailViewModel;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

public final class MovieLikeClickListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;

    public MovieLikeClickListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Proceed to movie rating request
        MovieDetailViewModel viewModel = fragment.getViewModel();
        Post movie = fragment.movie;
        // Each click adds a new observer to a new request, so repeated taps each get their own
        // response handling.
        viewModel.rateMovie(movie.getId(), 1.0F).observe(fragment.getViewLifecycleOwner(), new MovieDetailResponseObserver(fragment));
    }
}
