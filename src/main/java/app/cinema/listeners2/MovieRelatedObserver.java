/*
 * Fills the movie detail screen's related-movies list from a posts request. On Success the posts
 * are appended to the fragment's relatedMovies and its adapter is refreshed if it exists. On
 * ServerError the message appears in a short snackbar, and any other result is ignored.
 */
package app.cinema.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import com.google.android.material.snackbar.Snackbar;

import app.core.StatusType;
import app.core.network.Resource;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import java.util.List;

public final class MovieRelatedObserver implements Observer {
    public final MovieDetailFragment fragment;

    public MovieRelatedObserver(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Success) {
            List relatedMovies = fragment.relatedMovies;
            // addAll appends, so a further Success adds its posts after the earlier batch instead
            // of replacing them.
            relatedMovies.addAll(((GetPostsResponse) ((Resource.Success) resource).getBody()).getData());
            RecyclerView.Adapter adapter = fragment.relatedMoviesAdapter;
            // The adapter can still be null when the result arrives, but the posts are kept in the
            // list either way.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (resource instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) resource).getBody();
            // A ServerError with no body passes a null message to the snackbar.
            fragment.showSnackbar(error != null ? error.getMessage() : null, Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
        }
    }
}
