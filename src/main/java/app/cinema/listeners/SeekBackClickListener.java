package app.cinema.listeners;

import android.view.View;

import h.e.a.b.t1;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import l.p.b.g_2;

/**
 * Seeks the player back ten seconds from its current point.
 */
public final class SeekBackClickListener  implements View.OnClickListener  {

    public final PlayerActivity activity;

    @Override
    public final void onClick(View view) {
        PlayerActivity activity = this.activity;
        int DEFAULT_INDEX = PlayerActivity.DEFAULT_INDEX;
        g_2.f(activity, "this$0");
        Long position;
        long playerPosition;
        if ( activity.player != null) {
            position = activity.player.K();
        } else {
            position = null;
        }

        g_2.c(position);
        playerPosition = position;
        t1 player = activity.player;
        long target;
        // Seek back 10 seconds, or to the start when closer than that
        if (playerPosition > 10000) {
            if (player == null) {
                return;
            }
            Long current = player.K();
            g_2.c(current);
            target = current - 10000;
        } else {
            if (player == null) {
                return;
            }
            target = 0L;
        }
        player.a(target);
    }

    public SeekBackClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
