/*
 * Opens the player screen's extra options on click by calling showExtraOptions on the activity
 * passed to the constructor.
 */
package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerButtonClickListener implements View.OnClickListener {

    public final PlayerActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showExtraOptions();
    }

    public PlayerButtonClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
