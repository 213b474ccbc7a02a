package app.cinema.listeners2;

import app.cinema.view.nav.NavigationFragment;
import app.core.StatusType;
import f.n.Observer;
import h.f.a.Resource;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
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
            // Only a Success dismisses the dialog; on Error it stays open so the input is kept.
            if (fragment.dialog != null) {
                fragment.dialog.dismiss();
            }
            message = ((SimpleResponse) ((Resource.Success) resource).data).getMessage();
            statusType = StatusType.SUCCESS;
        } else {
            // Results that are neither Success nor Error, such as loading, show no message.
            if (!(resource instanceof Resource.Error)) {
                return;
            }
            ErrorResponse error = (ErrorResponse) ((Resource.Error) resource).error;
            message = error != null ? error.getMessage() : null;
            statusType = StatusType.ERROR;
        }
        // One call covers both branches; only the text and status type differ.
        NavigationFragment.showMessage$default(fragment, message, 0, statusType, false, null, null, 56, null);
    }
}
