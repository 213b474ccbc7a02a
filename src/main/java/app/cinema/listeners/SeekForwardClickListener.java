/*
 * Moves playback forward by ten seconds on each click, stopping at the end of the media. It needs
 * both the duration and the current position from the activity's player. It returns early when no
 * player is set.
 */
package app.cinema.listeners;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SeekForwardClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Long duration;
        Long position = null;
        long playerDuration;
        long playerPosition;
        if (activity.player != null) {
            duration = activity.player.getDuration();
        } else {
            duration = null;
        }

        // Without a player (none yet, or released) there is nothing to seek.
        if (duration == null) {
            return;
        }
        Intrinsics.checkNotNull(duration);
        playerDuration = duration;
        if (activity.player != null) {
            position = activity.player.getCurrentPosition();
        }

        Intrinsics.checkNotNull(position);
        playerPosition = position;
        SimpleExoPlayer player = activity.player;
        long target;
        // Seek forward 10 seconds, or to the end when closer than that
        if (playerDuration - playerPosition >= 10000L) {
            if (player == null) {
                return;
            }
            Long current = player.getCurrentPosition();
            Intrinsics.checkNotNull(current);
            target = current + 10000;
        } else {
            if (player == null) {
                return;
            }
            // The end target is the duration read again from the same player.
            Long end = player.getDuration();
            Intrinsics.checkNotNull(end);
            target = end;
        }
        player.seekTo(target);
    }

    public SeekForwardClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
