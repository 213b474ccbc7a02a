/*
 * Handles the result of an auth request on the SMS confirmation screen. Every result shows the
 * confirm button again. A success shows the server message and, only when getStatus() is true,
 * returns the token under result code 11 and finishes. A server error shows its message.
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

public final class AuthResultObserver implements Observer {
    public final SmsConfirmActivity activity;

    public AuthResultObserver(SmsConfirmActivity smsConfirmActivity) {
        this.activity = smsConfirmActivity;
    }

    @Override
    public final void onChanged(Object result) {
        // This runs before the type check, so even values that match neither branch bring the
        // button back.
        activity.showConfirmButton();
        if (result instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) result;
            UiUtils.showMessage(activity, ((AuthResponse) success.getBody()).getMessage(), Snackbar.LENGTH_SHORT, StatusType.INFO, false, "",
                    null);
            // Only hand back the token when the server reports success
            if (((AuthResponse) success.getBody()).getStatus()) {
                Intent intent = new Intent();
                // The token goes back under the "token" extra. With a false status the activity
                // stays open after showing the message.
                intent.putExtra("token", ((AuthResponse) success.getBody()).getToken());
                activity.setResult(11, intent);
                activity.finish();
            }
        } else if (result instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) result).getBody();
            // When the error body is missing, the message is null.
            UiUtils.showMessage(activity, error != null ? error.getMessage() : null, Snackbar.LENGTH_SHORT, StatusType.ERROR,
                    false, "", null);
        }
    }
}
