package app.cinema.listeners;

import android.content.Intent;

import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;
import l.p.b.g_2;

/**
 * Handles the register response, which arrives paired with the RegisterData that was submitted.
 */
public final class AuthRegisterResultObserver implements f.n.x {

    public final AuthActivity activity;


    @Override
    public final void a(Object object) {
         AuthActivity activity = this.activity;
        l.f_2 pair = (l.f_2)object;
            int UNSETID = AuthActivity.UNSET_ID;
            g_2.f(activity, "this$0");
            // The first element is the result. The second is the submitted data, kept so it can be
            // forwarded to SMS confirmation.
            h.f.a.d_2 result = (h.f.a.d_2)pair.a;
            RegisterData data = (RegisterData)pair.b;
            // The progress indicator is hidden for every result, including results that match
            // neither branch below.
            activity.hideProgress();
            if (result instanceof h.f.a.d_2.c) {
                h.f.a.d_2.c success = (h.f.a.d_2.c)result;
                // The server message is shown even when the status is false. Only a true status
                // moves on.
                CoroutineUtils.showToast(activity, ((AuthResponse)success.a_4).getMessage(), 0, null, false, null, null, 62);
                if (((AuthResponse)success.a_4).getStatus()) {
                    AppOptions options = activity.appOptions;
                    if (options == null) {
                        g_2.l("appOptions");
                        throw null;
                    }

                    // Confirm the registration by SMS when the app options require it
                    if (options.getSmsOpt()) {
                        Intent intent = new Intent(activity, SmsConfirmActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("mode", 1);
                        // The data and mode extras travel with the intent, so the SMS screen can
                        // finish the registration and report back through the launcher.
                        activity.activityResultLauncher.a(intent, null);
                    } else {
                        activity.onAuthSuccess(((AuthResponse)success.a_4).getToken());
                    }
                }
            } else if (result instanceof h.f.a.d_2.b) {
                ErrorResponse error = (ErrorResponse)((h.f.a.d_2.b)result).a_4;
                StatusType errorType = StatusType.ERROR;
                // A null error body still shows a toast, with a null message.
                CoroutineUtils.showToast(activity, error != null ? error.getMessage() : null, 0, errorType, false, null, null, 58);
            }


    }

    public AuthRegisterResultObserver(AuthActivity activity) {
        this.activity = activity;
    }
}
