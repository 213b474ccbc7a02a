/*
 * Handles the result of a resend-code request on the SMS confirmation screen. A success shows the
 * server's message, hides the resend button and its progress bar, shows the countdown view and
 * starts it. A server error only shows the error message and leaves the views as they were.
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

public final class ResendCodeObserver implements Observer {
    public final SmsConfirmActivity activity;

    public ResendCodeObserver(SmsConfirmActivity smsConfirmActivity) {
        this.activity = smsConfirmActivity;
    }

    @Override
    public final void onChanged(Object result) {
        // Only a Resource.Success value swaps the resend button and progress bar for the timer.
        if (result instanceof Resource.Success) {
            UiUtils.showMessage(activity, ((AuthResponse) ((Resource.Success) result).getBody()).getMessage(), Snackbar.LENGTH_SHORT, StatusType.INFO,
                    false, "", null);
            // The three views are looked up by id on each result. The timer view is cast to
            // EasyCountDownTextview so that its countdown can be started.
            activity.findViewById(R.id.resend_code_timer).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.resend_code_btn).setVisibility(View.GONE);
            activity.findViewById(R.id.resend_code_pb).setVisibility(View.GONE);
            ((EasyCountDownTextview) activity.findViewById(R.id.resend_code_timer)).startTimer();
        } else if (result instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) result).getBody();
            // When the error body is missing, this passes a null message instead of reading from
            // it.
            UiUtils.showMessage(activity, error != null ? error.getMessage() : null, Snackbar.LENGTH_SHORT, StatusType.ERROR,
                    false, "", null);
        }
    }
}
