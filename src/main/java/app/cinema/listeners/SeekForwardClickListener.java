package app.cinema.listeners;

import android.view.View;

import h.e.a.b.t1;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import l.p.b.g_2;

/**
 * Seeks the player forward ten seconds, but never past the end.
 */
public final class SeekForwardClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    @Override
    public final void onClick(View it) {
        PlayerActivity activity = this.activity;
        int DEFAULTINDEX = PlayerActivity.DEFAULT_INDEX;
        g_2.f(activity, "this$0");
        Long duration;
        Long position = null;
        long playerDuration;
        long playerPosition;
        if (activity.player != null) {
            duration = activity.player.B();
        } else {
            duration = null;
        }

        g_2.c(duration);
        playerDuration = duration;
        if (activity.player != null) {
            position = activity.player.K();
        }

        g_2.c(position);
        playerPosition = position;
        t1 player = activity.player;
        long target;
        // Seek forward 10 seconds, or to the end when closer than that
        if (playerDuration - playerPosition >= 10000L) {
            if (player == null) {
                return;
            }
            Long current = player.K();
            g_2.c(current);
            target = current + 10000;
        } else {
            if (player == null) {
                return;
            }
            Long end = player.B();
            g_2.c(end);
            target = end;
        }
        player.a(target);
    }

    public SeekForwardClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
