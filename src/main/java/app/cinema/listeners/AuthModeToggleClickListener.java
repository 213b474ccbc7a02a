package app.cinema.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the auth screen between the login and register forms on each click.
 */
public final class AuthModeToggleClickListener  implements View.OnClickListener {

    public final AuthActivity activity;

    @Override
    public final void onClick(View view) {
        AuthActivity ths = this.activity;
        TextView switchState;
        int UNSETID = AuthActivity.UNSET_ID;
        Intrinsics.checkNotNullParameter(ths, "this$0");
        // Ordinal 0 moves to REGISTER and ordinal 1 to LOGIN. Any other ordinal changes nothing.
        switch(activity.authMode.ordinal()) {
            case 0:
                ((LinearLayout)activity.findViewById(R.id.login_inputs_lyt)).setVisibility(View.GONE);
                ((LinearLayout)activity.findViewById(R.id.register_inputs_lyt)).setVisibility(View.VISIBLE);
                activity.authMode =  AuthActivity.AuthMode.REGISTER;
                ((ir.zendetro.studio.cinema.widget.CustomTextView)activity.findViewById(R.id.switch_state_txt)).setText(activity.getString(R.string.login));
                switchState= (CustomTextView)activity.findViewById(R.id.done_btn_txt);
                switchState.setText(activity.getString(R.string.register));
            // Case 0 falls through to this break, so it never runs the case 1 branch.
            default:
                break;
            case 1:
                ((LinearLayout)activity.findViewById(R.id.login_inputs_lyt)).setVisibility(View.VISIBLE);
                ((LinearLayout)activity.findViewById(R.id.register_inputs_lyt)).setVisibility(View.GONE);
                activity.authMode =  AuthActivity.AuthMode.LOGIN;
                ((ir.zendetro.studio.cinema.widget.CustomTextView)activity.findViewById(R.id.switch_state_txt)).setText(activity.getString(R.string.register));
                switchState = (CustomTextView)activity.findViewById(R.id.done_btn_txt);
                switchState.setText(activity.getString(R.string.login));
                break;
        }

    }

    public AuthModeToggleClickListener(AuthActivity activity) {
        this.activity = activity;
    }
}
