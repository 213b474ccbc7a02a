/*
 * Rates the current movie with a fixed 5.0 on click and observes the result with a
 * MovieDetailResponseObserver bound to the same fragment.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import app.detail.viewmodels.MovieDetailViewModel;

public final class MovieRatingClickListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;

    public MovieRatingClickListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MovieDetailViewModel viewModel = fragment.getViewModel();
        Post post = fragment.movie;
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed. Each click registers a new observer on the returned LiveData.
        viewModel.rateMovie(post.getId(), 5.0F).observe(fragment.getViewLifecycleOwner(), new MovieDetailResponseObserver(fragment));
    }
}
