/*
 * Handles a registration request's outcome, which arrives as a pair of the network result and the
 * registration data that was sent. The progress indicator is hidden first. On success the server
 * message is toasted, and only when the response status is true does the flow go on. It then
 * either opens SMS confirmation with the original data or completes auth with the returned token,
 * depending on the app options. Server errors show their message, and other results do nothing
 * further.
 */
package app.cinema.listeners;

import android.content.Intent;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRegisterResultObserver implements Observer {

    public final AuthActivity activity;


    @Override
    public final void onChanged(Object value) {
        Pair pair = (Pair)value;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The second element is kept so it can be handed to the SMS confirmation screen
            // unchanged.
            Resource result = (Resource)pair.getFirst();
            RegisterData data = (RegisterData)pair.getSecond();
            activity.hideProgress();
            if (result instanceof Resource.Success) {
                Resource.Success success = (Resource.Success)result;
                UiUtils.showToast(activity, ((AuthResponse)success.getBody()).getMessage(), Toast.LENGTH_SHORT, StatusType.INFO);
                // A success with a false status still shows its message but takes no further step.
                if (((AuthResponse)success.getBody()).getStatus()) {
                    AppOptions options = activity.appOptions;
                    // appOptions must be set on the activity before a successful result arrives;
                    // otherwise an uninitialized-property exception is thrown.
                    if (options == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appOptions");
                        throw null;
                    }

                    // Confirm the registration by SMS when the app options require it
                    if (options.getSmsOpt()) {
                        Intent intent = new Intent(activity, SmsConfirmActivity.class);
                        intent.putExtra("data", data);
                        // The data and mode extras travel with the intent, and the confirmation
                        // screen's result comes back through the activity's launcher, not through
                        // this observer.
                        intent.putExtra("mode", 1);
                        activity.activityResultLauncher.launch(intent, null);
                    } else {
                        activity.onAuthSuccess(((AuthResponse)success.getBody()).getToken());
                    }
                }
            } else if (result instanceof Resource.ServerError) {
                ErrorResponse error = (ErrorResponse)((Resource.ServerError) result).getBody();
                UiUtils.showToast(activity, error != null ? error.getMessage() : null, 0, StatusType.ERROR, false, null, null, 58);
            }


    }

    public AuthRegisterResultObserver(AuthActivity activity) {
        this.activity = activity;
    }
}
