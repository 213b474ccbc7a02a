/*
 * Receives subtitle cues from the player's text output and passes each list straight to the
 * activity's subtitle view. It looks the view up by id on every call, and an empty list leaves no
 * cues shown.
 */
package app.cinema.listeners;

import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.ui.SubtitleView;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubtitleCuesListener  implements TextOutput {

    public final PlayerActivity activity;

    public final void onCues(List cues) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(cues, "it");
        ((SubtitleView)activity.findViewById(R.id.subtitle_view)).setCues(cues);
    }

    public SubtitleCuesListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
