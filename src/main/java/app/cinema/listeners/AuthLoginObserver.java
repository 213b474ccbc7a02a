/*
 * Handles the result of a phone-only login request for the auth screen. It always hides the
 * progress indicator first. On success it shows the server's message and opens the SMS
 * confirmation screen through the activity's result launcher, passing along the same login data it
 * was built with. On a server error it shows the error message; any other result only clears the
 * progress indicator.
 */
package app.cinema.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import com.google.android.material.snackbar.Snackbar;
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;

public final class AuthLoginObserver implements Observer {

    public final AuthActivity activity;
    /**
     * Kept so the confirmation screen receives exactly the phone and device details that were sent
     * with the request.
     */
    public final AdvanceLoginData advanceLoginData;

    public AuthLoginObserver(AuthActivity activity, AdvanceLoginData advanceLoginData) {
        this.activity = activity;
        this.advanceLoginData = advanceLoginData;
    }

    @Override
    public final void onChanged(Object result) {

        activity.hideProgress();
        if (result instanceof Resource.Success){
            AuthResponse data = (AuthResponse) ((Resource.Success) result).getBody();
            UiUtils.showMessage(activity, data.getMessage(), 0, null, false, null, null, 62);
            Intent intent = new Intent(activity, SmsConfirmActivity.class);
            // The confirmation screen gets the original request under "data" and a mode of 0.
            intent.putExtra("data", advanceLoginData);
            intent.putExtra("mode", 0);
            activity.activityResultLauncher.launch(intent, null);
        } else if (result instanceof Resource.ServerError) {
            // A null error body passes null as the message instead of failing on the cast.
            UiUtils.showMessage(activity, ((ErrorResponse) ((Resource.ServerError) result).getBody()) == null ? null : ((ErrorResponse) ((Resource.ServerError) result).getBody()).getMessage(), Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
        }
    }
}
