package jobs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;

import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import static org.junit.Assert.assertTrue;

/** Steps a user takes to reach a movie's detail and its parts, shared by DetailTest, CommentsTest, ActorEpisodeTest. */
final class DetailSteps {
    private DetailSteps() {
    }

    /** The first shown TextView whose text is (or, with a trailing "*", starts with) text. */
    static TextView find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (text.endsWith("*") ? t.startsWith(text.substring(0, text.length() - 1)) : t.equals(text)) return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static boolean shows(AppHost host, String text) {
        return find(host.screen(), text) != null;
    }

    /** Waits until the text shows on the window in front; else fails with what shows. */
    static void awaitText(AppHost host, String text) throws Exception {
        if (!host.runUntil(10000, () -> shows(host, text))) throw new AssertionError("not shown: " + text + " in " + host.texts());
    }

    /** Taps the text on the window in front (or its nearest clickable parent), as a user's finger would. */
    static void tap(AppHost host, String text) throws Exception {
        awaitText(host, text);
        View v = find(host.screen(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The screen the nav host shows. */
    static Fragment page(AppHost host) {
        Fragment nav = ((FragmentActivity) host.current).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <T extends Fragment> T await(AppHost host, Class<T> type) throws Exception {
        assertTrue("no " + type.getSimpleName() + ": " + host.texts(),
                host.runUntil(10000, () -> host.current instanceof MainActivity && type.isInstance(page(host))));
        host.run(200);
        return type.cast(page(host));
    }

    /** From the launcher to the home screen, filled from the server. */
    static void home(AppHost host) throws Exception {
        if (host.current == null || !(host.current instanceof MainActivity)) host.launch();
        if (!host.runUntil(30000, () -> host.current instanceof MainActivity
                && shows(host, "Red Horizon") && shows(host, "Station Eleven Blocks"))) {
            throw new AssertionError("no home: " + host.current + " " + host.texts());
        }
    }

    /** Home, then a tap on the movie: the app navigates to its detail. */
    static MovieDetailFragment detail(AppHost host, String title) throws Exception {
        home(host);
        tap(host, title);
        MovieDetailFragment f = await(host, MovieDetailFragment.class);
        assertTrue(host.runUntil(10000, () -> shows(host, "Comments") && f.movie != null && title.equals(f.movie.getPostTitle())));
        return f;
    }

    /** Signs in through the app's own sign-in, then opens the app again so home loads with the session. */
    static void signedIn(AppHost host) throws Exception {
        if (host.current == null) home(host);
        host.signIn("demo", "demo1234");
        relaunch(host);
    }

    /** The user leaves the app and starts it again from the launcher. */
    static void relaunch(AppHost host) throws Exception {
        host.current.finish();
        host.activities.clear();
        host.current = null;
        home(host);
    }

    /** Opens the side menu with the menu button of the screen in front. */
    static void menu(AppHost host) throws Exception {
        host.run(300);
        page(host).getView().findViewById(R.id.toolbar_menu_btn).performClick();
    }

    /** Scrolls a list down to its end, as a finger would, and lets the next page load. */
    static void scrollDown(AppHost host, View root, int listId) throws Exception {
        RecyclerView rv = root.findViewById(listId);
        rv.scrollBy(0, 100000);
        host.run(1500);
    }

    /** The latest snackbar on screen (null if none). */
    static View snackbar(AppHost host) {
        View last = null;
        ViewGroup content = host.current.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            if (v.findViewById(com.google.android.material.R.id.snackbar_text) != null) last = v;
        }
        return last;
    }

    /** The text of the latest snackbar on screen (null if none). */
    static String snack(AppHost host) {
        View v = snackbar(host);
        return v == null ? null : String.valueOf(((TextView) v.findViewById(com.google.android.material.R.id.snackbar_text)).getText());
    }

    /** Taps the action button of the latest snackbar. */
    static void snackAction(AppHost host) throws Exception {
        snackbar(host).findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        host.run(300);
    }

    /** The next activity the app asked Android to open (for intents of other apps, which the host does not open). */
    static Intent started(AppHost host) {
        return Shadows.shadowOf(host.app).getNextStartedActivity();
    }
}
