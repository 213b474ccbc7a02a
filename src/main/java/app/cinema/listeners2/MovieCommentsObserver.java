/*
 * Handles the result of a comments request on the movie detail screen. On Success the returned
 * comments are appended to the fragment's comments list and the adapter is refreshed. Then either
 * the list or the no-comments text is shown, along with a matching button. On ServerError the
 * error message appears in a short snackbar, and any other Resource is ignored.
 */
package app.cinema.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import com.google.android.material.snackbar.Snackbar;

import app.core.StatusType;
import app.core.network.Resource;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetCommentsResponse;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.iranimovie.android.R;

import java.util.List;

public final class MovieCommentsObserver implements Observer {
    public final MovieDetailFragment fragment;

    public MovieCommentsObserver(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Success) {
            List comments = fragment.comments;
            Resource.Success success = (Resource.Success) resource;
            // Comments are appended rather than replacing the list, so each Success adds its
            // comments after those already held.
            comments.addAll(((GetCommentsResponse) success.getBody()).getComments());
            RecyclerView.Adapter adapter = fragment.commentsAdapter;
            // The adapter may not exist yet, but the comments stay in the list either way.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            View buttonParent;
            int buttonId;
            // A count of 0 or less hides the list, shows the no-comments text and reveals the
            // insert button. A positive count reveals the all-comments button and leaves the
            // list's visibility as it was.
            if (((GetCommentsResponse) success.getBody()).getCount() <= 0) {
                fragment.rootView.findViewById(R.id.comments_rv).setVisibility(View.GONE);
                fragment.rootView.findViewById(R.id.no_comment_found_tv).setVisibility(View.VISIBLE);
                buttonParent = fragment.rootView;
                buttonId = R.id.insert_cm_btn;
            } else {
                buttonParent = fragment.rootView;
                buttonId = R.id.all_comments_btn;
            }
            buttonParent.findViewById(buttonId).setVisibility(View.VISIBLE);
        } else if (resource instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) resource).getBody();
            // A ServerError without a body passes a null message to showSnackbar.
            fragment.showSnackbar(error != null ? error.getMessage() : null, Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
        }
    }
}
