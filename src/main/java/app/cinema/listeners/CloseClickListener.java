/*
 * Closes the user subscription screen when the bound view is clicked, by finishing the activity
 * given to the constructor.
 */
package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.UserSubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final UserSubscriptionActivity activity;

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public CloseClickListener(UserSubscriptionActivity activity) {

        this.activity = activity;
    }
}
