/*
 * Forwards each emitted data wrapper, unchanged, to the movie detail fragment's handleDataStatus.
 */
package app.cinema.listeners2;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

public final class MovieDetailResponseObserver implements Observer {
    public final MovieDetailFragment fragment;

    public MovieDetailResponseObserver(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unchecked cast; an emitted value of any other type throws ClassCastException.
        DataWrapper wrapper = (DataWrapper) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null emission throws here, so handleDataStatus never receives null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wrapper, "response");
        fragment.handleDataStatus(wrapper);
    }
}
