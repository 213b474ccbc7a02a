package app.cinema.listeners;

import android.app.Activity;
import android.view.View;

import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the subscription plans screen with no result set.
 */
public final class FinishClickListener  implements View.OnClickListener {
    public final SubPlansActivity activity;


    public final void onClick(View it) {
        Activity host = this.activity;
        int INITIALSTATE = SubPlansActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.finish();
    }

    public FinishClickListener(SubPlansActivity activity) {
        this.activity = activity;
    }
}
