/*
 * Switches the auth screen between its login and register forms on each click, keyed on the
 * ordinal of the activity's authMode. Each branch swaps which input layout is visible and writes
 * the new mode back to the activity. It then labels the switch text with the other mode and the
 * done button with the current one, so the next click goes the other way.
 */
package app.cinema.listeners;

import android.view.View;
import android.widget.TextView;

import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class AuthModeToggleClickListener  implements View.OnClickListener {

    public final AuthActivity activity;

    @Override
    public final void onClick(View view) {
        TextView doneButtonText;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The assignments below show ordinal 0 is login and 1 is register; any other ordinal
        // changes nothing.
        switch(activity.authMode.ordinal()) {
            case 0:
                activity.findViewById(R.id.login_inputs_lyt).setVisibility(View.GONE);
                activity.findViewById(R.id.register_inputs_lyt).setVisibility(View.VISIBLE);
                activity.authMode =  AuthActivity.AuthMode.REGISTER;
                ((ir.zendetro.studio.cinema.widget.CustomTextView)activity.findViewById(R.id.switch_state_txt)).setText(activity.getString(R.string.login));
                doneButtonText= activity.findViewById(R.id.done_btn_txt);
                doneButtonText.setText(activity.getString(R.string.register));
            // Case 0 runs on into this default, and its break ends the switch, so the
            // register-to-login branch below never runs in the same click.
            default:
                break;
            case 1:
                activity.findViewById(R.id.login_inputs_lyt).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.register_inputs_lyt).setVisibility(View.GONE);
                activity.authMode =  AuthActivity.AuthMode.LOGIN;
                ((ir.zendetro.studio.cinema.widget.CustomTextView)activity.findViewById(R.id.switch_state_txt)).setText(activity.getString(R.string.register));
                doneButtonText = activity.findViewById(R.id.done_btn_txt);
                doneButtonText.setText(activity.getString(R.string.login));
                break;
        }

    }

    public AuthModeToggleClickListener(AuthActivity activity) {
        this.activity = activity;
    }
}
