package app.cinema.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;

/**
 * Unlike AuthResultObserver, any h.f.a.d_2.c value returns the token and finishes without checking
 * getStatus().
 */
public final class AuthFinishObserver implements Observer {
    public final SmsConfirmActivity activity;

    public AuthFinishObserver(SmsConfirmActivity smsConfirmActivity) {
        this.activity = smsConfirmActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Runs before the type checks, so it is called for every value received.
        activity.onRequestFinished();
        if (obj instanceof h.f.a.d_2.c) {
            h.f.a.d_2.c success = (h.f.a.d_2.c) obj;
            CoroutineUtils.showMessage(activity, ((AuthResponse) success.a_4).getMessage(), 0, null, false, null,
                    null, 62);
            Intent intent = new Intent();
            intent.putExtra("token", ((AuthResponse) success.a_4).getToken());
            // Uses the same result code 11 and "token" extra as AuthResultObserver.
            activity.setResult(11, intent);
            activity.finish();
        } else if (obj instanceof h.f.a.d_2.b) {
            ErrorResponse error = (ErrorResponse) ((h.f.a.d_2.b) obj).a_4;
            CoroutineUtils.showMessage(activity, error != null ? error.getMessage() : null, 0, StatusType.ERROR,
                    false, null, null, 58);
        }
    }
}
