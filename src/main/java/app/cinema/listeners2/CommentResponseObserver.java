/*
 * Handles the result of sending a comment from the comments screen's bottom sheet. A
 * Resource.Success closes the sheet and shows the server's message as a success snackbar. Any
 * other result shows the sheet's send button again, and only a Resource.ServerError goes on to
 * show its error message as an error snackbar.
 */
package app.cinema.listeners2;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import com.google.android.material.snackbar.Snackbar;

import app.core.StatusType;
import app.core.network.Resource;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;

public final class CommentResponseObserver implements Observer<Object> {
    public final CommentsFragment fragment;

    public CommentResponseObserver(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        String message;
        StatusType type;
        if (result instanceof Resource.Success) {
            // Dismiss bottom sheet
            AppCompatDialog dialog = fragment.bottomSheetDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The success body is cast to SimpleResponse, so the request this observes must
            // produce that type or a ClassCastException is thrown.
            message = ((SimpleResponse) ((Resource.Success) result).getBody()).getMessage();
            type = StatusType.SUCCESS;
        } else {
            // A failed request shows the sheet's send button again in place of its progress, so the
            // comment can be sent once more.
            if (fragment.bottomSheetDialog != null) {
                fragment.bottomSheetDialog.findViewById(R.id.add_cm_btn_title).setVisibility(View.VISIBLE);
                fragment.bottomSheetDialog.findViewById(R.id.add_cm_progress).setVisibility(View.GONE);
            }
            if (!(result instanceof Resource.ServerError)) {
                // Results that are neither Success nor ServerError stop here, after the button is
                // restored, with no snackbar.
                return;
            }
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) result).getBody();
            // A ServerError with no body passes a null message to the snackbar.
            message = error != null ? error.getMessage() : null;
            type = StatusType.ERROR;
        }
        fragment.showSnackbar(message, Snackbar.LENGTH_LONG, type, false, "", null);
    }
}
