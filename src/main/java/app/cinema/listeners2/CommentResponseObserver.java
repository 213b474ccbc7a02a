package app.cinema.listeners2;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.cinema.view.nav.NavigationFragment;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;

/**
 * Shows the outcome of a comment submission. On success it also closes the comment bottom sheet.
 */
public final class CommentResponseObserver implements Observer<h.f.a.d_2> {
    public final CommentsFragment fragment;

    public CommentResponseObserver(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(h.f.a.d_2 result) {
        String message;
        StatusType type;
        if (result instanceof h.f.a.d_2.c) {
            // Dismiss bottom sheet
            f.b.c.p_2 dialog = fragment.bottomSheetDialog;
            // The sheet may never have been created, so it is dismissed only when present.
            if (dialog != null) {
                dialog.dismiss();
            }
            message = ((SimpleResponse) ((h.f.a.d_2.c) result).a_4).getMessage();
            type = StatusType.SUCCESS;
        } else {
            // Results of any other kind return early, with no snackbar.
            if (!(result instanceof h.f.a.d_2.b)) {
                return;
            }
            ErrorResponse error = (ErrorResponse) ((h.f.a.d_2.b) result).a_4;
            // A missing error body gives a null snackbar message.
            message = error != null ? error.getMessage() : null;
            type = StatusType.ERROR;
        }
        NavigationFragment.showSnackbar$default(fragment, message, 0, type, false, null, null, 56, null);
    }
}
