/*
 * Reacts to the outcome of an auth request on the SMS confirmation screen. It shows the confirm
 * button again, and on success shows the server message, returns the token under result code 11
 * and closes the activity. A server error only shows its error message.
 */
package app.cinema.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import com.google.android.material.snackbar.Snackbar;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;

/**
 * Unlike AuthResultObserver, any Resource.Success value returns the token and finishes without
 * checking getStatus().
 */
public final class AuthFinishObserver implements Observer {
    public final SmsConfirmActivity activity;

    public AuthFinishObserver(SmsConfirmActivity smsConfirmActivity) {
        this.activity = smsConfirmActivity;
    }

    @Override
    public final void onChanged(Object result) {
        activity.showConfirmButton();
        // Values that are neither Resource.Success nor Resource.ServerError change nothing beyond
        // showing the confirm button again.
        if (result instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) result;
            UiUtils.showMessage(activity, ((AuthResponse) success.getBody()).getMessage(), Snackbar.LENGTH_SHORT, StatusType.INFO, false, "",
                    null);
            Intent intent = new Intent();
            // The token goes back in the result intent under the "token" extra.
            intent.putExtra("token", ((AuthResponse) success.getBody()).getToken());
            activity.setResult(11, intent);
            activity.finish();
        } else if (result instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) result).getBody();
            // When the error body is missing, a null message is passed.
            UiUtils.showMessage(activity, error != null ? error.getMessage() : null, Snackbar.LENGTH_SHORT, StatusType.ERROR,
                    false, "", null);
        }
    }
}
