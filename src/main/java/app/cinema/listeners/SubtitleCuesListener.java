package app.cinema.listeners;

import com.google.android.exoplayer2.ui.SubtitleView;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.iranimovie.android.R;
import l.p.b.g_2;

import java.util.List;

/**
 * Forwards every cue list from the player to the subtitle view on the activity.
 */
public final class SubtitleCuesListener  implements h.e.a.b.i2.l_2 {

    public final PlayerActivity activity;

    public final void j(List cues) {
        PlayerActivity activity = this.activity;
        int DEFAULTINDEX = PlayerActivity.DEFAULT_INDEX;
        g_2.f(activity, "this$0");
        // Each call replaces the cues shown before, so an empty list leaves no subtitle drawn.
        g_2.f(cues, "it");
        ((SubtitleView)activity.findCachedView(R.id.subtitle_view)).setCues(cues);
    }

    public SubtitleCuesListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
