/*
 * Reports the result of a device registration request made from the auth screen. A success only
 * logs the server's message under the tag "register_device", a server error shows the error
 * message to the user, and any other result is ignored. Unlike the login observer, it never
 * touches the progress indicator.
 */
package app.cinema.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import com.google.android.material.snackbar.Snackbar;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;

public final class DeviceRegisterObserver implements Observer {

    public final AuthActivity activity;

    public DeviceRegisterObserver(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {

        if (result instanceof Resource.Success){
            SimpleResponse data = (SimpleResponse) ((Resource.Success) result).getBody();
            Log.i("register_device", data.getMessage());
        } else if (result instanceof Resource.ServerError) {
            // A null error body passes null as the message.
            UiUtils.showMessage(activity, ((ErrorResponse) ((Resource.ServerError) result).getBody()) == null ? null : ((ErrorResponse) ((Resource.ServerError) result).getBody()).getMessage(), Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
        }
    }

}
