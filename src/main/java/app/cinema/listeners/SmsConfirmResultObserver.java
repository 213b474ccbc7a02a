/*
 * Shows the message from an SMS confirmation response and then resets the resend controls to the
 * countdown state. A success gives an INFO message from the response body, and a server error
 * gives an ERROR message from the error body. Any other value returns early and changes nothing.
 * Both handled outcomes then show the timer, hide the resend button and progress bar, and start
 * the countdown.
 */
package app.cinema.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import com.google.android.material.snackbar.Snackbar;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;
import ir.iranimovie.android.R;
import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

/**
 * Unlike ResendCodeObserver, this restores the timer views after both outcomes, not only after
 * a Resource.Success value.
 */
public final class SmsConfirmResultObserver implements Observer {
    public final SmsConfirmActivity activity;

    public SmsConfirmResultObserver(SmsConfirmActivity smsConfirmActivity) {
        this.activity = smsConfirmActivity;
    }

    @Override
    public final void onChanged(Object result) {
        // This stays null when a Resource.ServerError value carries no error body.
        String message = null;
        // Each branch that reaches the message sets this, and the early return covers every other
        // case, so it is assigned before use.
        StatusType type;
        if (result instanceof Resource.Success) {
            message = ((AuthResponse) ((Resource.Success) result).getBody()).getMessage();
            type = StatusType.INFO;
        } else {
            if (!(result instanceof Resource.ServerError)) {
                return;
            }
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) result).getBody();
            if (error != null) {
                message = error.getMessage();
            }
            type = StatusType.ERROR;
        }
        // A single call after the branches means both outcomes show their message and reset the
        // views in the same way.
        UiUtils.showMessage(activity, message, Snackbar.LENGTH_SHORT, type, false, "", null);
        activity.findViewById(R.id.resend_code_timer).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.resend_code_btn).setVisibility(View.GONE);
        activity.findViewById(R.id.resend_code_pb).setVisibility(View.GONE);
        ((EasyCountDownTextview) activity.findViewById(R.id.resend_code_timer)).startTimer();
    }
}
