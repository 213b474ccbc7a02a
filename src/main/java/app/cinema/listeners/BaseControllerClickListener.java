/*
 * Click handler bound to one PlayerActivity. Each click checks that the stored activity is
 * non-null, then calls its showBaseController(). The clicked view is not used.
 */
package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the click to the activity's showBaseController, the same call PlaybackStateListener makes.
 */
public final class BaseControllerClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

     @Override
     public final void onClick(View view) {
         // A null activity fails here with an exception naming "this$0", before showBaseController
         // is reached.
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.showBaseController();
     }

    public BaseControllerClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
