package jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Filter;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.SplashActivity;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import static jobs.DetailSteps.*;
import static org.junit.Assert.*;

/** Jobs 1 (start-up) and 2 (home), from the launcher against the server. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    AppHost host;

    @Before
    public void start() throws Exception {
        host = Servers.start();
    }

    @After
    public void stop() {
        host.stop();
    }

    private boolean atMain() {
        return host.current instanceof MainActivity;
    }

    /** Job 1: options and ads load, the splash settings are kept for the next start, then home opens. */
    @Test
    public void startup() throws Exception {
        Activity splash = host.launch();
        assertEquals(View.GONE, splash.findViewById(R.id.logo).getVisibility());
        assertTrue(host.runUntil(20000, this::atMain));
        assertTrue(splash.isFinishing());
        ApplicationData data = ((MainActivity) host.current).appData;
        assertEquals("Support chat", data.getOptions().getChat().getTitle());
        assertEquals(2, data.getAds().getAds().size());
        assertNull(data.getProfileData());
        SharedPreferences prefs = App.getPreferenceStore().getPreferences();
        assertEquals(host.server.getBaseUrl() + "/img/splash.png", prefs.getString("splashBg", ""));
        // The next start shows the logo, as the server's show_logo_on_splash asks.
        assertEquals(View.VISIBLE, host.launch().findViewById(R.id.logo).getVisibility());
    }

    /** Signed in, the start-up also loads the user's profile. */
    @Test
    public void signedInStartLoadsProfile() throws Exception {
        signedIn(host);
        assertEquals("demo", ((MainActivity) host.current).appData.getProfileData().getUsername());
    }

    /** With the server failing (503) or down, the splash stays and shows the error message. */
    @Test
    public void serverFailingOrDown() throws Exception {
        String error = host.app.getString(R.string.error_happened);
        host.server.maintenance = "Down for maintenance";
        host.launch();
        assertTrue(host.runUntil(10000, () -> error.equals(snack(host))));
        host.stop();
        host.server = null;
        host.launch();
        assertTrue(host.runUntil(10000, () -> error.equals(snack(host))));
        host.run(1000);
        assertTrue(host.current instanceof SplashActivity);
    }

    /** A newer last version: forced, only the download button (it opens the update link and leaves); optional, skip goes on. */
    @Test
    public void updateDialog() throws Exception {
        JsonObject app = host.server.getLastVersion().getAsJsonObject("application");
        app.addProperty("last_version_code", 2);
        app.addProperty("force_update", true);
        host.launch();
        assertTrue(host.runUntil(10000, () -> host.dialog() != null));
        AlertDialog dialog = (AlertDialog) host.dialog();
        assertTrue(host.texts().contains(host.app.getString(R.string.application_force_update_title)));
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        host.run(1000);
        assertFalse(atMain());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent link = started(host);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(host.server.getBaseUrl() + "/download", link.getDataString());
        assertTrue(host.current.isFinishing());

        app.addProperty("force_update", false);
        host.launch();
        assertTrue(host.runUntil(10000, () -> host.dialog() != null && host.texts().contains(host.app.getString(R.string.application_optional_update_title))));
        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(host.runUntil(20000, this::atMain));
    }

    /** Job 2: the slider and the rows show the server's posts; a row's "All" opens its archive; a movie opens its detail. */
    @Test
    public void home() throws Exception {
        Set<Thread> before = timers();
        DetailSteps.home(host);
        for (String t : new String[]{"Featured", "Newest", "Action", "Series", "Most viewed", "Night Shift", "Paper Planets", "Family Dinner"}) {
            awaitText(host, t);
        }
        Set<Thread> slider = timers();
        slider.removeAll(before);
        assertFalse(slider.isEmpty());
        tap(host, "Family Dinner");
        MovieDetailFragment detail = await(host, MovieDetailFragment.class);
        assertTrue(host.runUntil(10000, () -> detail.movie != null && "Family Dinner".equals(detail.movie.getPostTitle())));
        // Home's view is gone, and its slider's timer with it
        assertTrue(host.runUntil(5000, () -> slider.stream().noneMatch(Thread::isAlive)));
        host.current.onBackPressed();
        assertTrue(host.runUntil(10000, () -> shows(host, "Most viewed")));
        RecyclerView rows = host.current.findViewById(R.id.movieListRv);
        host.row(rows, 1).findViewById(R.id.all_btn).performClick();
        ArchiveFragment archive = await(host, ArchiveFragment.class);
        assertEquals(new Filter("cat_film_category", 20), archive.getPostsParams().getFilters().get("cat_film_category"));
        assertTrue(host.runUntil(10000, () -> shows(host, "Red Horizon") && !shows(host, "Family Dinner")));
    }

    /** The live threads of java.util.Timer. */
    private static Set<Thread> timers() {
        Set<Thread> out = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-")) out.add(t);
        return out;
    }

    /** The screens lay out right to left for the default language (fa), left to right for a stored left-to-right one. */
    @Test
    public void layoutFollowsTheStoredLanguage() throws Exception {
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.launch().getWindow().getDecorView().getLayoutDirection());
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putString("Locale.Helper.Selected.Language", "en").commit();
        assertEquals(View.LAYOUT_DIRECTION_LTR, host.launch().getWindow().getDecorView().getLayoutDirection());
    }

    /** The ads between the rows: a link ad opens its link (or says the link is bad); a post ad opens the post. */
    @Test
    public void ads() throws Exception {
        JsonObject bad = host.server.getAds().getAsJsonArray("ads").get(0).getAsJsonObject().deepCopy();
        bad.getAsJsonObject("option").getAsJsonObject("external").addProperty("url", "not a link");
        host.server.getAds().getAsJsonArray("ads").add(bad);
        DetailSteps.home(host);
        // Rows and ads: Newest, Action, ad, Series, Most viewed, ad, ad.
        RecyclerView rows = host.current.findViewById(R.id.movieListRv);
        ad(rows, 2).performClick();
        Intent link = started(host);
        assertEquals(host.server.getBaseUrl() + "/pages/about", link.getDataString());
        ad(rows, 6).performClick();
        assertTrue(host.runUntil(5000, () -> host.app.getString(R.string.url_validation_error).equals(snack(host))));
        ad(rows, 5).performClick();
        MovieDetailFragment detail = await(host, MovieDetailFragment.class);
        assertTrue(host.runUntil(10000, () -> detail.movie != null && "Red Horizon".equals(detail.movie.getPostTitle())));
    }

    private View ad(RecyclerView rows, int position) throws Exception {
        return host.row(rows, position).findViewById(R.id.clickable_lyt);
    }
}
