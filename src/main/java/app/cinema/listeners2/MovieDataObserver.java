/*
 * Shows a short snackbar with a DataWrapper's message on the movie detail screen and picks its
 * style by the ordinal of the wrapper's status.
 */
package app.cinema.listeners2;

import androidx.lifecycle.Observer;
import com.google.android.material.snackbar.Snackbar;

import app.core.StatusType;

import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

public final class MovieDataObserver implements Observer<DataWrapper> {
    public final MovieDetailFragment fragment;

    public MovieDataObserver(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(DataWrapper data) {
        int ordinal = data.getStatus().ordinal();
        // Ordinal 0 gives an INFO snackbar and ordinal 1 gives an ERROR one. Any other ordinal
        // shows nothing, and reordering the status enum changes which branch runs.
        if (ordinal == 0) {
            fragment.showSnackbar(data.getMessage(), Snackbar.LENGTH_SHORT, StatusType.INFO, false, "", null);
        } else if (ordinal == 1) {
            fragment.showSnackbar(data.getMessage(), Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
        }
    }
}
