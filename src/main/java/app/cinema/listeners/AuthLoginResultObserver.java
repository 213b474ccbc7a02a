package app.cinema.listeners;

import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import l.p.b.g_2;

/**
 * Handles the login response. Unlike registration, it proceeds without checking the response
 * status.
 */
public final class AuthLoginResultObserver implements f.n.x {
    public final AuthActivity activity;


    public final void a(Object object) {
        AuthActivity activity = this.activity;
            h.f.a.d_2 result;
            int UNSETID = AuthActivity.UNSET_ID;
            g_2.f(activity, "this$0");
            result = (h.f.a.d_2)object;
            // The progress indicator is hidden for every result before any branch runs.
            activity.hideProgress();
            if (result instanceof h.f.a.d_2.c) {
                h.f.a.d_2.c success = (h.f.a.d_2.c)result;
                CoroutineUtils.showToast(activity, ((AuthResponse)success.a_4).getMessage(), 0, null, false, null, null, 62);
                // The token is handed to onAuthSuccess right after the server message is toasted.
                activity.onAuthSuccess(((AuthResponse)success.a_4).getToken());
            } else if (result instanceof h.f.a.d_2.b) {
                ErrorResponse error = (ErrorResponse)((h.f.a.d_2.b)result).a_4;
                StatusType errorType = StatusType.ERROR;
                // A null error body still shows a toast, with a null message.
                CoroutineUtils.showToast(activity, error != null ? error.getMessage() : null, 0, errorType, false, null, null, 58);
            }


    }

    public AuthLoginResultObserver(AuthActivity activity) {
        this.activity = activity;
    }
}
