/*
 * Closes the auth screen with a result once a request succeeds. The success body goes into the
 * returned intent under "data", and the activity finishes with result code 1. The progress
 * indicator is hidden before either branch. A server error keeps the screen open and shows the
 * error message as a toast.
 */
package app.cinema.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AuthResultFinishObserver implements Observer {

    public final AuthActivity activity;


    public final void onChanged(Object value) {
        Resource result;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        result = (Resource)value;
        activity.hideProgress();
        if (result instanceof Resource.Success) {
            Intent intent = new Intent();
            // The body is cast to Serializable, so whatever the request returns must implement it
            // or this cast throws.
            intent.putExtra("data", (Serializable)((Resource.Success) result).getBody());
            activity.setResult(1, intent);
            activity.finish();
        } else if (result instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse)((Resource.ServerError) result).getBody();
            UiUtils.showToast(activity, error != null ? error.getMessage() : null, 0, StatusType.ERROR, false, null, null, 58);
        }
    }

    public AuthResultFinishObserver(AuthActivity activity) {
        this.activity = activity;
    }
}
