/*
 * Watches the player control view's visibility and asks the player activity to show its base
 * controller each time the controls become GONE. Other visibility values, such as VISIBLE or
 * INVISIBLE, are ignored.
 */
package app.cinema.listeners;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackStateListener implements PlayerControlView.VisibilityListener {
    public final PlayerActivity activity;


    public final void onVisibilityChange(int visibility) {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (visibility == View.GONE) {
                activity.showBaseController();
            }
        }

    public PlaybackStateListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
