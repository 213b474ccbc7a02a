/*
 * Sends a rating for the current movie when the user moves the rating bar. The response is
 * observed with MovieDetailResponseObserver for as long as the view lives.
 */
package app.cinema.listeners2;

import android.widget.RatingBar;

import app.detail.viewmodels.MovieDetailViewModel;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MovieRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final MovieDetailFragment fragment;

    public MovieRatingListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Rating changes made in code arrive with fromUser false and send no request.
        if (fromUser) {
            MovieDetailViewModel viewModel = fragment.getViewModel();
            Post movie = fragment.movie;
            // Throws if no post has been stored on the fragment yet, for example before
            // MovieDetailPostObserver has received a success.
            Intrinsics.checkNotNull(movie);
            viewModel.rateMovie(movie.getId(), rating).observe(fragment.getViewLifecycleOwner(), new MovieDetailResponseObserver(fragment));
        }
    }
}
