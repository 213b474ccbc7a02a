/*
 * Watches the SMS confirmation code field. It enables the confirm button in SmsConfirmActivity
 * exactly when the text is six characters long, and calls disableConfirmButton for null or any
 * other length.
 */
package app.cinema.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;
import ir.iranimovie.android.R;

public final class SmsCodeWatcher implements TextWatcher {
    public final SmsConfirmActivity activity;

    public SmsCodeWatcher(SmsConfirmActivity smsConfirmActivity) {
        this.activity = smsConfirmActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean isComplete;
        // The confirmation code is complete at six characters
        if (editable == null || editable.length() != 6) {
            isComplete = false;
        } else {
            isComplete = true;
        }
        // Enabling sets full opacity, the activity's confirmEnabled flag and clickability
        // together. For example, typing the sixth digit enables the button, and deleting one digit
        // disables it again.
        if (isComplete) {
            this.activity.findViewById(R.id.confirm_btn).setAlpha(1.0f);
            this.activity.confirmEnabled = true;
            this.activity.findViewById(R.id.confirm_btn).setClickable(true);
            return;
        }
        this.activity.disableConfirmButton();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
