package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

/**
 * Passes each detail response to MovieDetailFragment unchanged. A value of another type fails the
 * DataWrapper cast with ClassCastException.
 */
public final class MovieDetailResponseObserver implements f.n.x {
    public final MovieDetailFragment fragment;

    public MovieDetailResponseObserver(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public final void a(Object obj) {
        MovieDetailFragment fragment = this.fragment;
        DataWrapper wrapper = (DataWrapper) obj;
        l.p.b.g_2.f(fragment, "this$0");
        l.p.b.g_2.e(wrapper, "response");
        fragment.handleDetailResponse(wrapper);
    }
}
