package jobs;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment;
import ir.zendetro.studio.cinema.view.fragments.EpisodeDetailFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import static jobs.DetailSteps.*;
import static org.junit.Assert.*;

/** Jobs 10 (actor) and 11 (an episode's links), reached from a movie's detail. */
@RunWith(RobolectricTestRunner.class)
public class ActorEpisodeTest {
    AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost().startServer();
    }

    @After
    public void stop() {
        host.stop();
    }

    private ActorDetailFragment actor() throws Exception {
        detail(host, "Red Horizon");
        tap(host, "John Carter");
        ActorDetailFragment a = await(host, ActorDetailFragment.class);
        assertTrue(host.runUntil(10000, () -> !a.isLoading()));
        return a;
    }

    /** Job 10: the cast on a detail opens the actor, with the actor's movies from the server; a movie opens its detail. */
    @Test
    public void actorMovies() throws Exception {
        ActorDetailFragment a = actor();
        awaitText(host, "Actor");
        assertEquals(3, a.getMovies().size());
        String first = ((ir.zendetro.studio.cinema.model.Post) a.getMovies().get(0)).getPostTitle();
        tap(host, first);
        assertTrue(host.runUntil(10000, () -> page(host) instanceof MovieDetailFragment
                && first.equals(((MovieDetailFragment) page(host)).movie.getPostTitle())));
    }

    /** The actor's next page loads on scroll; back returns to the movie; a server failure shows its message. */
    @Test
    public void actorPagesAndFailure() throws Exception {
        host.server.perPage = 2;
        ActorDetailFragment a = actor();
        assertEquals(2, a.getMovies().size());
        scrollDown(host, a.getRootView(), R.id.actor_movies_rv);
        assertTrue(host.runUntil(10000, () -> a.getMovies().size() == 3));
        a.getRootView().findViewById(R.id.back_btn).performClick();
        await(host, MovieDetailFragment.class);

        signedIn(host);
        detail(host, "Red Horizon");
        host.server.getTokens().clear();
        tap(host, "John Carter");
        await(host, ActorDetailFragment.class);
        assertTrue(host.runUntil(10000, () -> "Your session has expired, please sign in again".equals(snack(host))));
    }

    /** The episode row of the first season's list on the series' detail. */
    private View episode(String series, String name) throws Exception {
        MovieDetailFragment f = detail(host, series);
        tap(host, "Season 1");
        assertTrue(host.runUntil(10000, () -> shows(host, name)));
        View v = find(f.rootView, name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The link row of the sheet that shows quality. */
    private View link(String quality) throws Exception {
        assertTrue(host.runUntil(10000, () -> host.dialog() != null && shows(host, quality)));
        View v = find(host.dialog().getWindow().getDecorView(), quality);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Job 11: a series' season lists its episodes; an episode's play sheet opens the player on that episode's links. */
    @Test
    public void episodePlays() throws Exception {
        String base = host.server.getBaseUrl();
        episode("Station Eleven Blocks", "Episode 2").findViewById(R.id.play_btn).performClick();
        link("720p").findViewById(R.id.online_play_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.current instanceof PlayerActivity));
        ArrayList<?> links = (ArrayList<?>) host.current.getIntent().getSerializableExtra("streamLinks");
        assertEquals(2, links.size());
        assertEquals(base + "/media/107-s1e2-480p.wav", ((StreamLink) links.get(0)).getUrl());
        assertEquals(base + "/media/107.srt", ((StreamLink) links.get(0)).getUrlSubtitle());
    }

    /** Download opens the episode's video or subtitle link; copy puts it on the clipboard. */
    @Test
    public void episodeDownloadAndCopy() throws Exception {
        String base = host.server.getBaseUrl();
        View row = episode("Station Eleven Blocks", "Episode 1");
        row.findViewById(R.id.download_btn).performClick();
        started(host);
        link("480p").findViewById(R.id.download_video_btn).performClick();
        assertEquals(base + "/media/107-s1e1-480p.wav", started(host).getDataString());
        link("480p").findViewById(R.id.download_subtitle_btn).performClick();
        Intent sub = started(host);
        assertEquals(Intent.ACTION_VIEW, sub.getAction());
        assertEquals(base + "/media/107.srt", sub.getDataString());
        host.dialog().dismiss();

        row.findViewById(R.id.copy_btn).performClick();
        link("720p").findViewById(R.id.download_video_btn).performClick();
        ClipboardManager clip = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(base + "/media/107-s1e1-720p.wav", String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()));
        assertEquals(host.app.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }

    /** A running season that announces more episodes than it holds lists those it holds; a link without a subtitle copies nothing. */
    @Test
    public void runningSeason() throws Exception {
        View row = episode("Family Dinner", "Episode 2");
        assertEquals(2, ((RecyclerView) row.getParent()).getAdapter().getItemCount());
        row.findViewById(R.id.copy_btn).performClick();
        link("480p").findViewById(R.id.download_subtitle_btn).performClick();
        ClipboardManager clip = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clip.hasPrimaryClip());
        assertNotEquals(host.app.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }

    /** Job 11: a tap on an episode's row opens its screen; a download link opens its URL; its stream button plays that episode. */
    @Test
    public void episodeScreen() throws Exception {
        String base = host.server.getBaseUrl();
        episode("Station Eleven Blocks", "Episode 3").performClick();
        EpisodeDetailFragment e = await(host, EpisodeDetailFragment.class);
        awaitText(host, "Episode 3");
        // The toolbar shows the server's logo in place of the layout's own
        ImageView logo = e.getView().findViewById(R.id.toolbar_logo);
        assertTrue(host.runUntil(10000, () -> logo.getDrawable() != null
                && Shadows.shadowOf(logo.getDrawable()).getCreatedFromResId() != R.mipmap.ic_launcher));
        started(host);
        tap(host, "720p");
        assertEquals(base + "/media/107-s1e3-720p.wav", started(host).getDataString());
        e.getView().findViewById(R.id.episode_play_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.current instanceof PlayerActivity));
        ArrayList<?> links = (ArrayList<?>) host.current.getIntent().getSerializableExtra("streamLinks");
        assertEquals(base + "/media/107-s1e3-480p.wav", ((StreamLink) links.get(0)).getUrl());
    }
}
