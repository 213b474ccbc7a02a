package app.cinema.listeners;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import l.p.b.g_2;

/**
 * Shows the base controller when the reported state equals 8. All other states are ignored.
 */
public final class PlaybackStateListener implements h.e.a.b.k2.i_2.d_2 {
    public final PlayerActivity activity;


    public final void h(int state) {
            PlayerActivity activity = this.activity;
            int DEFAULTINDEX = PlayerActivity.DEFAULT_INDEX;
            g_2.f(activity, "this$0");
            if (state == 8) {
                activity.showBaseController();
            }
        }

    public PlaybackStateListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
