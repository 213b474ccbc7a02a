/*
 * Moves playback back by ten seconds on each click, clamped at the start of the media. It reads
 * the current position from the activity's player and returns early when no player is set.
 */
package app.cinema.listeners;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBackClickListener  implements View.OnClickListener  {

    public final PlayerActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Long position;
        long playerPosition;
        if ( activity.player != null) {
            position = activity.player.getCurrentPosition();
        } else {
            position = null;
        }

        // Without a player (none yet, or released) there is nothing to seek.
        if (position == null) {
            return;
        }
        Intrinsics.checkNotNull(position);
        playerPosition = position;
        // The player is read into a local so the seek below goes through a single reference.
        SimpleExoPlayer player = activity.player;
        long target;
        // Seek back 10 seconds, or to the start when closer than that
        if (playerPosition > 10000) {
            if (player == null) {
                return;
            }
            Long current = player.getCurrentPosition();
            Intrinsics.checkNotNull(current);
            target = current - 10000;
        } else {
            if (player == null) {
                return;
            }
            target = 0L;
        }
        player.seekTo(target);
    }

    public SeekBackClickListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
