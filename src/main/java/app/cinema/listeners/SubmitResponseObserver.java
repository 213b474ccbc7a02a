/*
 * Handles the result of a movie request submission. It first hides the loading view and shows the
 * submit button again. For a success or a server error it then dismisses the request dialog and
 * shows a message: the request_sent string as INFO, or the server's error message as ERROR.
 */
package app.cinema.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.iranimovie.android.R;

public final class SubmitResponseObserver implements Observer {
    public final BottomSheetDialog dialog;
    public final MainActivity activity;
    public final View submitButton;
    public final View loadingView;

    public SubmitResponseObserver(View loadingView, View submitButton, BottomSheetDialog dialog, MainActivity mainActivity) {
        this.loadingView = loadingView;
        this.submitButton = submitButton;
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object result) {
        // The views are restored before the type check, so even an unhandled value brings back the
        // submit button.
        loadingView.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        String message;
        StatusType type;
        if (result instanceof Resource.Success) {
            dialog.dismiss();
            message = activity.getString(R.string.request_sent);
            type = StatusType.INFO;
        } else {
            if (!(result instanceof Resource.ServerError)) {
                // Other values leave the dialog open and show no message.
                return;
            }
            dialog.dismiss();
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) result).getBody();
            // When the error body is missing, the message is null.
            message = error != null ? error.getMessage() : null;
            type = StatusType.ERROR;
        }
        UiUtils.showMessage(activity, message, Snackbar.LENGTH_SHORT, type, false, "", null);
    }
}
