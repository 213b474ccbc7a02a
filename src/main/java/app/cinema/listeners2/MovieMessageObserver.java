package app.cinema.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import com.google.android.material.snackbar.Snackbar;

import app.core.StatusType;
import app.core.network.Resource;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

/**
 * Observes the result of a comment-style post action and shows its message as success or error.
 */
public final class MovieMessageObserver implements Observer {
    public final MovieDetailFragment fragment;

    public MovieMessageObserver(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        String message;
        StatusType statusType;
        if (resource instanceof Resource.Success) {
            // Only a Success dismisses the dialog; on ServerError it stays open so the input is kept.
            if (fragment.bottomSheetDialog != null) {
                fragment.bottomSheetDialog.dismiss();
            }
            message = ((SimpleResponse) ((Resource.Success) resource).getBody()).getMessage();
            statusType = StatusType.SUCCESS;
        } else {
            // A failed request shows the sheet's send button again in place of its progress, so the
            // comment can be sent once more.
            if (fragment.bottomSheetDialog != null) {
                fragment.bottomSheetDialog.findViewById(R.id.add_cm_btn_title).setVisibility(View.VISIBLE);
                fragment.bottomSheetDialog.findViewById(R.id.add_cm_progress).setVisibility(View.GONE);
            }
            // Results that are neither Success nor ServerError, such as network failures, show no message.
            if (!(resource instanceof Resource.ServerError)) {
                return;
            }
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) resource).getBody();
            message = error != null ? error.getMessage() : null;
            statusType = StatusType.ERROR;
        }
        // One call covers both branches; only the text and status type differ.
        fragment.showSnackbar(message, Snackbar.LENGTH_LONG, statusType, false, "", null);
    }
}
