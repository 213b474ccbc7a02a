/*
 * Reacts to the result of a login request for the auth screen. It hides the progress indicator
 * first, then branches on the result kind. On success it shows the server's message as an info
 * toast and hands the returned token to the activity. On a server error it shows the error body's
 * message as an error toast, and any other result kind ends after the progress is hidden.
 */
package app.cinema.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AuthLoginResultObserver implements Observer {
    public final AuthActivity activity;


    public final void onChanged(Object value) {
            Resource result;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            result = (Resource)value;
            // Runs before the branching so the spinner stops even for result kinds that neither
            // branch handles.
            activity.hideProgress();
            if (result instanceof Resource.Success) {
                Resource.Success success = (Resource.Success)result;
                UiUtils.showToast(activity, ((AuthResponse)success.getBody()).getMessage(), Toast.LENGTH_SHORT, StatusType.INFO);
                activity.onAuthSuccess(((AuthResponse)success.getBody()).getToken());
            } else if (result instanceof Resource.ServerError) {
                ErrorResponse error = (ErrorResponse)((Resource.ServerError) result).getBody();
                // The error body may be null, and the toast then gets a null message.
                UiUtils.showToast(activity, error != null ? error.getMessage() : null, 0, StatusType.ERROR, false, null, null, 58);
            }


    }

    public AuthLoginResultObserver(AuthActivity activity) {
        this.activity = activity;
    }
}
