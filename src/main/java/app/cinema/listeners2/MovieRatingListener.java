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
    public final void onRatingChanged(final RatingBar ratingBar, float rate, boolean flag) {
        MovieDetailFragment this$0 = fragment;
        final int i = MovieDetailFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only user-made changes send a rating. Setting the bar from code does not trigger a
        // request.
        if (flag) {
            MovieDetailViewModel viewModel = this$0.getViewModel();
            // The movie must already be set here; MovieDetailPostObserver assigns it.
            Post movie = this$0.movie;
            Intrinsics.checkNotNull(movie);
            viewModel.rateMovie(movie.getId(), rate).observe(this$0.getViewLifecycleOwner(), new MovieDetailResponseObserver(this$0));
        }
    }
}
