/*
 * Reacts to the resend countdown on the SMS confirmation screen. When the countdown ends the user
 * can ask for a new code, and ticks change nothing on screen.
 */
package app.cinema.listeners;

import android.view.View;

import ir.samanjafari.easycountdowntimer.CountDownInterface;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;
import ir.iranimovie.android.R;

public final class SmsCountdownListener implements CountDownInterface {

    public final SmsConfirmActivity activity;

    public SmsCountdownListener(SmsConfirmActivity activity) {
        this.activity = activity;
    }

    // countdown finished: swap the timer for the resend button
    @Override
    public void onFinish() {
        activity.findViewById(R.id.resend_code_timer).setVisibility(View.GONE);
        activity.findViewById(R.id.resend_code_btn).setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long startTime) {
    }
}
