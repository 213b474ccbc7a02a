/*
 * Closes the subscription plans screen on click by finishing the activity given to the
 * constructor; nothing else happens.
 */
package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener  implements View.OnClickListener {
    public final SubPlansActivity activity;


    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public FinishClickListener(SubPlansActivity activity) {
        this.activity = activity;
    }
}
