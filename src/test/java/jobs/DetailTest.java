package jobs;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import ir.zendetro.studio.cinema.view.fragments.FavFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieInfoFragment;

import static jobs.DetailSteps.*;
import static org.junit.Assert.*;

/** Jobs 7 (favourites) and 8 (movie detail), reached from home as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost().startServer();
    }

    @After
    public void stop() {
        host.stop();
    }

    private String s(int id) {
        return host.app.getString(id);
    }

    /** Job 8: home → a movie → its detail shows the post's parts; Watch opens the player on its stream links. */
    @Test
    public void movieDetail() throws Exception {
        MovieDetailFragment f = detail(host, "Red Horizon");
        for (String t : new String[]{"A pilot lost over the desert*", "Paul Stone", "John Carter", "480p", "720p", "Night Shift", "Nora", "Ali"}) {
            awaitText(host, t);
        }
        f.rootView.findViewById(R.id.watch_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.current instanceof PlayerActivity));
        ArrayList<?> links = (ArrayList<?>) host.current.getIntent().getSerializableExtra("streamLinks");
        assertEquals(host.server.getBaseUrl() + "/media/101-480p.wav", ((StreamLink) links.get(0)).getUrl());
        assertEquals(2, links.size());
    }

    /** The story expands and collapses; the info screen shows the post's terms. */
    @Test
    public void storyAndInfo() throws Exception {
        MovieDetailFragment f = detail(host, "Red Horizon");
        tap(host, s(R.string.ShowFull));
        awaitText(host, s(R.string.ShowLess));
        tap(host, s(R.string.ShowLess));
        awaitText(host, s(R.string.ShowFull));
        f.rootView.findViewById(R.id.movie_info_btn).performClick();
        await(host, MovieInfoFragment.class);
        awaitText(host, host.app.getString(R.string.genreTag, "Action, Science fiction"));
    }

    /** Ratings reach the server: the star bar (rate_view 0) and the like/dislike buttons (other rate_view). */
    @Test
    public void ratings() throws Exception {
        MovieDetailFragment f = detail(host, "Red Horizon");
        RatingBar bar = f.rootView.findViewById(R.id.rate_bar);
        touch(bar, 0.5f);
        assertTrue(host.runUntil(10000, () -> host.server.getRatings().size() == 1));
        assertEquals(bar.getRating(), host.server.getRatings().get(0).get("rating").getAsDouble(), 0);
        assertTrue(host.runUntil(10000, () -> "Thank you for your rating".equals(snack(host))));
        // Rating leaves the bookmark as it was (not a favourite)
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, icon(f.rootView.findViewById(R.id.fav_btn)));

        host.server.getOptions().addProperty("rate_view", 1);
        relaunch(host);
        f = detail(host, "Night Shift");
        View likes = f.rootView.findViewById(R.id.like_rating_lyt);
        assertTrue(host.runUntil(10000, () -> likes.getVisibility() == View.VISIBLE));
        f.rootView.findViewById(R.id.like_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.server.getRatings().size() == 2));
        f.rootView.findViewById(R.id.dislike_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.server.getRatings().size() == 3));
        assertEquals(5.0, host.server.getRatings().get(1).get("rating").getAsDouble(), 0);
        assertEquals(1.0, host.server.getRatings().get(2).get("rating").getAsDouble(), 0);
    }

    /** The drawable resource an image button shows. */
    private static int icon(ImageButton button) {
        return org.robolectric.Shadows.shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** A finger tapping the view at a fraction of its width. */
    static void touch(View v, float fx) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() * fx, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A related movie opens its detail; a download link opens the link. */
    @Test
    public void relatedAndDownload() throws Exception {
        MovieDetailFragment f = detail(host, "Red Horizon");
        started(host);
        tap(host, "480p");
        Intent view = started(host);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(host.server.getBaseUrl() + "/media/101-480p.wav", view.getDataString());
        tap(host, "Night Shift");
        assertTrue(host.runUntil(10000, () -> page(host) != f && page(host) instanceof MovieDetailFragment
                && "Night Shift".equals(((MovieDetailFragment) page(host)).movie.getPostTitle())));
    }

    /** Without user_access: signed out, the plans button asks to log in; signed in, it opens the plans. With it, the player. */
    @Test
    public void playNeedsAccess() throws Exception {
        MovieDetailFragment f = detail(host, "Night Shift");
        f.rootView.findViewById(R.id.watch_btn).performClick();
        assertTrue(host.runUntil(10000, () -> s(R.string.subscription_needed).equals(snack(host))));
        snackAction(host);
        assertTrue(host.runUntil(10000, () -> s(R.string.authentication_need_message).equals(snack(host))));

        signedIn(host);
        host.server.findUser("demo").memberships.clear();
        relaunch(host);
        f = detail(host, "Night Shift");
        f.rootView.findViewById(R.id.watch_btn).performClick();
        assertTrue(host.runUntil(10000, () -> s(R.string.subscription_needed).equals(snack(host))));
        snackAction(host);
        assertTrue(host.runUntil(10000, () -> host.current instanceof SubPlansActivity));
    }

    /** A member may watch a post that is not free. */
    @Test
    public void memberPlays() throws Exception {
        signedIn(host);
        MovieDetailFragment f = detail(host, "Night Shift");
        f.rootView.findViewById(R.id.watch_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.current instanceof PlayerActivity));
    }

    /** Job 7: signed in, the bookmark adds the movie to the favourites on the server and it shows on the favourites screen; again removes it. */
    @Test
    public void favourites() throws Exception {
        signedIn(host);
        MovieDetailFragment f = detail(host, "Red Horizon");
        ImageButton fav = f.rootView.findViewById(R.id.fav_btn);
        assertTrue(host.runUntil(10000, () -> fav.getVisibility() == View.VISIBLE));
        fav.performClick();
        assertTrue(host.runUntil(10000, () -> host.server.findUser("demo").favorites.contains(101)));
        assertTrue(host.runUntil(10000, () -> fav.getVisibility() == View.VISIBLE && icon(fav) == R.drawable.ic_baseline_bookmark_24));
        // A refused request keeps the state the server has
        host.server.maintenance = "Down for maintenance";
        fav.performClick();
        assertTrue(host.runUntil(10000, () -> "Down for maintenance".equals(snack(host)) && fav.getVisibility() == View.VISIBLE));
        assertEquals(R.drawable.ic_baseline_bookmark_24, icon(fav));
        host.server.maintenance = null;

        menu(host);
        tap(host, "Favourites");
        await(host, FavFragment.class);
        assertTrue(host.runUntil(10000, () -> shows(host, "Red Horizon")));

        tap(host, "Red Horizon");
        MovieDetailFragment again = await(host, MovieDetailFragment.class);
        ImageButton fav2 = again.rootView.findViewById(R.id.fav_btn);
        assertTrue(host.runUntil(10000, () -> fav2.getVisibility() == View.VISIBLE));
        fav2.performClick();
        assertTrue(host.runUntil(10000, () -> host.server.findUser("demo").favorites.isEmpty()));
        assertTrue(host.runUntil(10000, () -> fav2.getVisibility() == View.VISIBLE && icon(fav2) == R.drawable.ic_baseline_bookmark_border_24));
    }

    /** Signed out, the bookmark asks to log in, and its button opens the sign-in. */
    @Test
    public void favouriteSignedOut() throws Exception {
        MovieDetailFragment f = detail(host, "Red Horizon");
        f.rootView.findViewById(R.id.fav_btn).performClick();
        assertTrue(host.runUntil(10000, () -> s(R.string.authentication_need_message).equals(snack(host))));
        snackAction(host);
        assertTrue(host.runUntil(10000, () -> host.current instanceof AuthActivity));
    }

    /** The favourites screen loads its next page on scroll; a server failure shows the server's message. */
    @Test
    public void favouritePages() throws Exception {
        signedIn(host);
        host.server.perPage = 4;
        for (int id = 101; id <= 108; id++) host.server.findUser("demo").favorites.add(id);
        tap(host, "Red Horizon");
        MovieDetailFragment f = await(host, MovieDetailFragment.class);
        menu(host);
        tap(host, "Favourites");
        FavFragment fav = await(host, FavFragment.class);
        assertTrue(host.runUntil(10000, () -> fav.getFavorites().size() == 4));
        scrollDown(host, fav.rootView, R.id.favorites_rv);
        assertTrue(host.runUntil(10000, () -> fav.getFavorites().size() == 8));

        host.server.getTokens().clear();
        fav.rootView.findViewById(R.id.back_btn).performClick();
        await(host, MovieDetailFragment.class);
        menu(host);
        tap(host, "Favourites");
        await(host, FavFragment.class);
        assertTrue(host.runUntil(10000, () -> "Your session has expired, please sign in again".equals(snack(host))));
    }
}
