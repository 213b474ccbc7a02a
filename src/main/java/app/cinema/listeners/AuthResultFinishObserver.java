package app.cinema.listeners;

import android.content.Intent;

import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import l.p.b.g_2;

import java.io.Serializable;

/**
 * Returns the success payload to the caller under "data" and closes the screen.
 */
public final class AuthResultFinishObserver implements f.n.x {

    public final AuthActivity activity;


    public final void a(Object object) {
        AuthActivity activity = this.activity;
        h.f.a.d_2 result;
        int UNSETID = AuthActivity.UNSET_ID;
        g_2.f(activity, "this$0");
        result = (h.f.a.d_2)object;
        activity.hideProgress();
        if (result instanceof h.f.a.d_2.c) {
            Intent intent = new Intent();
            // The payload must be Serializable, or this cast throws ClassCastException.
            intent.putExtra("data", (Serializable)((h.f.a.d_2.c)result).a_4);
            // Result code 1 equals Activity.RESULT_FIRST_USER, which the caller must check for.
            activity.setResult(1, intent);
            activity.finish();
        } else if (result instanceof h.f.a.d_2.b) {
            ErrorResponse error = (ErrorResponse)((h.f.a.d_2.b)result).a_4;
            StatusType errorType = StatusType.ERROR;
            CoroutineUtils.showToast(activity, error != null ? error.getMessage() : null, 0, errorType, false, null, null, 58);
        }
    }

    public AuthResultFinishObserver(AuthActivity activity) {
        this.activity = activity;
    }
}
