/*
 * Drives the side menu of MainActivity through Robolectric against the test server from
 * Servers.start(), checking where each entry leads, the signed-in flow (plans, account, movie
 * request, logout), the sign-in prompt for signed-out users, and server options that hide share
 * and subscription. Each test first calls launch() to bring MainActivity to home and keep it in
 * main. menu(title) then clicks whichever menu button the shown screen has and clicks the drawer
 * row with that title. Most asserts poll with host.runUntil so that loads from the server and
 * activity changes can settle before checking.
 */
package jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.core.PreferenceKey;
import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;
import ir.zendetro.studio.cinema.view.fragments.FavFragment;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the side menu of MainActivity, its entries and its account, subscription and login buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuTest {
    AppHost host;
    /**
     * Set by launch() and replaced when a test launches again, so views found later come from the
     * newest activity.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        host = Servers.start();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Starts the app as the README does and waits for home. */
    private void launch() throws Exception {
        main = host.launchHome();
    }

    private Fragment fragment() {
        return host.shownFragment();
    }

    /** Opens the menu with the menu button of the screen showing, then clicks the row with that title. */
    private void menu(String title) throws Exception {
        View screen = fragment().getView();
        // The button id depends on the screen: menu_btn where the layout has one, else
        // bar_menu_btn on CategoriesFragment and toolbar_menu_btn on other screens.
        View button = screen.findViewById(R.id.menu_btn) != null ? screen.findViewById(R.id.menu_btn)
                : screen.findViewById(fragment() instanceof CategoriesFragment ? R.id.bar_menu_btn : R.id.toolbar_menu_btn);
        button.performClick();
        // The row is looked up in main's drawer list, so main must be the activity in front when
        // this runs.
        host.row(main.findViewById(R.id.drawer_items_rv), title).performClick();
    }

    private List<String> rows() throws Exception {
        RecyclerView rv = main.findViewById(R.id.drawer_items_rv);
        // Sized from the adapter's item count, and each title is read from the row view that
        // host.row gives for that position.
        String[] out = new String[rv.getAdapter().getItemCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((TextView) host.row(rv, i).findViewById(R.id.drawer_item_title)).getText().toString();
        }
        return Arrays.asList(out);
    }

    private boolean signedIn() {
        // Reads the login flag from the app's preference store; a missing key counts as signed
        // out.
        return App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false);
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        launch();
        // Signed out, there are six entries. The signed-in list adds "Log out" at index 6, but
        // only after the next launch.
        assertEquals(Arrays.asList("Home", "Categories", "Favourites", "Settings", "Share app", "Request a movie"), rows());
        menu("Categories");
        assertTrue(host.runUntil(15000, () -> fragment() instanceof CategoriesFragment && host.texts().contains("Series")));
        menu("Home");
        assertTrue(host.runUntil(15000, () -> fragment() instanceof HomeFragment));
        menu("Share app");
        // The chooser is taken from the shadow application instead of being opened. Its wrapped
        // EXTRA_INTENT carries text that must contain the server's share_app option.
        Intent chooser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(host.server.getOptions().get("share_app").getAsString()));
        menu("Settings");
        assertTrue(host.runUntil(15000, () -> host.current instanceof SettingsActivity));
    }

    @Test
    public void signedInUsersReachTheirScreensRequestAMovieAndLogOut() throws Exception {
        launch();
        host.signIn("demo", "demo1234");
        main.findViewById(R.id.buy_sub_btn).performClick();
        assertTrue(host.runUntil(15000, () -> host.current instanceof SubPlansActivity));
        host.current.finish();
        // Finishing the plans screen must return to the same main instance, which is checked by
        // identity.
        assertTrue(host.runUntil(15000, () -> host.current == main));
        main.findViewById(R.id.my_account_btn).performClick();
        assertTrue(host.runUntil(15000, () -> fragment() instanceof UserAccountFragment));

        // The menu lists the logout entry from the next start on.
        launch();
        assertEquals("Log out", rows().get(6));
        menu("Request a movie");
        // The request sheet shown by the menu entry; its text and submit button are driven
        // directly.
        Dialog sheet = host.dialog();
        ((TextView) sheet.findViewById(R.id.req_content_et)).setText("Blade Runner");
        sheet.findViewById(R.id.submit_req_btn).performClick();
        assertTrue(host.runUntil(15000, () -> host.texts().contains(main.getString(R.string.request_sent))));
        assertFalse(sheet.isShowing());
        assertEquals("Blade Runner", host.server.getMovieRequests().get(0).get("request").getAsString());
        assertEquals("demo", host.server.getMovieRequests().get(0).get("username").getAsString());
        menu("Favourites");
        assertTrue(host.runUntil(15000, () -> fragment() instanceof FavFragment));

        menu("Log out");
        ((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button dismisses the confirmation, so the login flag stays true.
        assertTrue(signedIn());
        menu("Log out");
        ((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(10000, () -> host.texts().contains(main.getString(R.string.log_out_success))
                && main.findViewById(R.id.login_btn).getVisibility() == View.VISIBLE));
        assertFalse(signedIn());
        // The "x" default tells a token stored as empty after logout apart from a key that is
        // missing.
        assertEquals("", App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "x"));
    }

    @Test
    public void movieRequestNeedsTextAndShowsTheServersRefusal() throws Exception {
        launch();
        host.signIn("demo", "demo1234");
        menu("Request a movie");
        Dialog sheet = host.dialog();
        sheet.findViewById(R.id.submit_req_btn).performClick();
        // An untouched field leaves the sheet open. Three spaces instead close it and show the
        // message. Neither attempt reaches the server.
        host.run(500);
        assertTrue(sheet.isShowing());
        ((TextView) sheet.findViewById(R.id.req_content_et)).setText("   ");
        sheet.findViewById(R.id.submit_req_btn).performClick();
        assertTrue(host.runUntil(15000, () -> host.texts().contains("Please write the name of the movie")));
        assertFalse(sheet.isShowing());
        assertTrue(host.server.getMovieRequests().isEmpty());
    }

    @Test
    public void signedOutUsersAreSentToSignIn() throws Exception {
        launch();
        String prompt = main.getString(R.string.authentication_need_message);
        // Strings are menu titles and integers are view ids clicked on main; entry.toString()
        // names the case that failed.
        for (Object entry : new Object[]{"Favourites", "Request a movie", R.id.my_account_btn, R.id.buy_sub_btn}) {
            if (entry instanceof String) menu((String) entry); else main.findViewById((Integer) entry).performClick();
            assertTrue(entry.toString(), host.runUntil(15000, () -> host.texts().contains(prompt)));
            assertTrue(fragment() instanceof HomeFragment);
            // A signed-out user never gets a movie request dialog.
            assertNull(main.movieRequestDialog);
            // The prompt's button opens sign-in; back from there, the prompt is gone.
            main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
            assertTrue(host.runUntil(15000, () -> host.current instanceof AuthActivity));
            host.current.finish();
            // Back on the same main, the prompt must have left the screen before the next entry is
            // tried.
            assertTrue(host.runUntil(15000, () -> host.current == main && !host.texts().contains(prompt)));
        }
        main.findViewById(R.id.login_btn).performClick();
        assertTrue(host.runUntil(15000, () -> host.current instanceof AuthActivity));
    }

    @Test
    public void serverOptionsTurnOffShareAndSubscription() throws Exception {
        // Both options are set before launch() so the app loads them at start: the empty share_app
        // means the share row starts no activity, and subscription false hides buy_sub_lyt.
        host.server.getOptions().addProperty("share_app", "");
        host.server.getOptions().addProperty("subscription", false);
        launch();
        assertEquals(View.GONE, main.findViewById(R.id.buy_sub_lyt).getVisibility());
        menu("Share app");
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }
}
