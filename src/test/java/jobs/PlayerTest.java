package jobs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;

import static jobs.DetailSteps.*;
import static org.junit.Assert.*;

/**
 * Job 12: the player, opened from the home slider's play button as a user opens it, playing the server's media.
 * Robolectric's audio track takes samples as fast as they are decoded, so the 30 s file plays to its end at once;
 * seeks are read on the player right after the tap.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    AppHost host;

    @Before
    public void start() throws Exception {
        host = Servers.start();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Home → the slider's first page (Red Horizon) → play: the player loads and plays the first stream link. */
    private PlayerActivity player() throws Exception {
        home(host);
        RecyclerView slider = host.current.findViewById(R.id.slider_rv);
        host.row(slider, 0).findViewById(R.id.btn_play).performClick();
        assertTrue(host.runUntil(10000, () -> host.current instanceof PlayerActivity));
        PlayerActivity p = (PlayerActivity) host.current;
        assertTrue(p.player.getPlaybackState() + " " + p.player.getCurrentPosition() + " " + p.player.getPlayerError(),
                host.runUntil(30000, () -> p.player.getPlaybackState() == Player.STATE_ENDED));
        return p;
    }

    private static String uri(SimpleExoPlayer player) {
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static long seek(PlayerActivity p, int button) {
        p.findViewById(button).performClick();
        return p.player.getCurrentPosition();
    }

    @Test
    public void playsSeeksSwitchesAndCloses() throws Exception {
        PlayerActivity p = player();
        SimpleExoPlayer exo = p.player;
        String base = host.server.getBaseUrl();
        assertEquals(base + "/media/101-480p.wav", uri(exo));
        assertEquals(base + "/media/101.srt", exo.getCurrentMediaItem().playbackProperties.subtitles.get(0).uri.toString());
        assertEquals(30000, exo.getDuration());

        // Forward 10 s (to the end when nearer), back 10 s (to the start when nearer).
        assertEquals(30000, seek(p, R.id.forward));
        assertEquals(20000, seek(p, R.id.rewind));
        assertEquals(10000, seek(p, R.id.rewind));
        assertEquals(0, seek(p, R.id.rewind));
        assertEquals(10000, seek(p, R.id.forward));

        // The option sheet: subtitle on/off; close returns to the controls.
        p.findViewById(R.id.subtitle_btn).performClick();
        assertEquals(View.VISIBLE, p.findViewById(R.id.extra_options_lyt).getVisibility());
        tap(host, p.getString(R.string.on));
        assertEquals(View.VISIBLE, p.findViewById(R.id.subtitle_view).getVisibility());
        tap(host, p.getString(R.string.off));
        assertEquals(View.GONE, p.findViewById(R.id.subtitle_view).getVisibility());
        p.findViewById(R.id.close_btn).performClick();
        assertEquals(View.GONE, p.findViewById(R.id.extra_options_lyt).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.base_controller_lyt).getVisibility());

        // A tap on the picture hides the controls (and with them the sheet), another shows them again.
        p.findViewById(R.id.quality_btn).performClick();
        View playerView = p.findViewById(R.id.player_view);
        playerView.performClick();
        assertEquals(View.GONE, p.findViewById(R.id.extra_options_lyt).getVisibility());
        assertFalse(p.findViewById(R.id.base_controller_lyt).isShown());
        playerView.performClick();
        assertTrue(p.findViewById(R.id.base_controller_lyt).isShown());

        // Quality 720p plays the other link.
        p.findViewById(R.id.quality_btn).performClick();
        tap(host, "720p");
        assertEquals(base + "/media/101-720p.wav", uri(exo));
        assertTrue(host.runUntil(30000, () -> exo.getPlaybackState() == Player.STATE_ENDED));

        // Back leaves the player for the home screen.
        p.onBackPressed();
        assertTrue(host.runUntil(5000, () -> host.current instanceof MainActivity));
        assertTrue(p.isFinishing());
    }

    /** With the server's show_link_subtitle off, the subtitle choice is not offered. */
    @Test
    public void subtitleChoiceHiddenByOptions() throws Exception {
        host.server.getOptions().addProperty("show_link_subtitle", false);
        PlayerActivity p = player();
        assertEquals(View.GONE, p.findViewById(R.id.subtitle_btn_lyt).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.subtitle_lyt).getVisibility());
    }
}
