package app.cinema.listeners;

import android.app.Activity;
import android.view.View;

import ir.zendetro.studio.cinema.view.activities.UserSubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the user subscription screen with no result set.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final UserSubscriptionActivity activity;

    public final void onClick(View it) {
        Activity host = this.activity;
        int INITIALSTATE =  UserSubscriptionActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.finish();
    }

    public CloseClickListener(UserSubscriptionActivity activity) {

        this.activity = activity;
    }
}
