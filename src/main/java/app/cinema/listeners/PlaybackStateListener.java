package app.cinema.listeners;

import com.google.android.exoplayer2.ui.PlayerControlView;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the base controller when the reported state equals 8. All other states are ignored.
 */
public final class PlaybackStateListener implements PlayerControlView.VisibilityListener {
    public final PlayerActivity activity;


    public final void onVisibilityChange(int state) {
            PlayerActivity activity = this.activity;
            int DEFAULTINDEX = PlayerActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (state == 8) {
                activity.showBaseController();
            }
        }

    public PlaybackStateListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
