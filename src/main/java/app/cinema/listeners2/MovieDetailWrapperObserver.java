/*
 * Forwards LiveData emissions to the movie detail fragment, keeping the reaction to each status
 * inside handleDataStatus.
 */
package app.cinema.listeners2;

import androidx.lifecycle.Observer;
import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

/**
 * Passes each DataWrapper emission unchanged to the movie detail fragment's handleDataStatus.
 */
public final class MovieDetailWrapperObserver implements Observer {
    public final MovieDetailFragment fragment;

    public MovieDetailWrapperObserver(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // An emission of any other type fails this cast with ClassCastException, so
        // handleDataStatus is not reached.
        DataWrapper response = (DataWrapper) obj;
        fragment.handleDataStatus(response);
    }
}
