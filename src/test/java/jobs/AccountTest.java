/*
 * Drives the account screens under Robolectric against the stub server, using real clicks and
 * typed text. Each test gets a new host from Servers.start, launches the app and waits for
 * MainActivity. It then checks both what the screen shows and what the server recorded, through
 * the server's user, token and payment records. Nearly every wait uses runUntil with a time limit,
 * so a step that never completes fails its assertTrue instead of blocking. Clearing the server's
 * token store partway through stands in for a session that the server no longer accepts.
 */
package jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import ir.zendetro.studio.cinema.view.activities.UserSubscriptionActivity;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16-17: account (profile, updates, password, subscriptions), plans and checkout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    AppHost host;
    Activity main;

    @Before
    public void start() throws Exception {
        host = Servers.start();
        host.launch();
        // main is captured once and kept for the test. host.current moves to whichever activity
        // opens later, while the side-menu buttons and nav host used below live in MainActivity.
        assertTrue(host.runUntil(20000, () -> host.current instanceof MainActivity));
        main = host.current;
    }

    @After
    public void stop() {
        // Runs even after a failed test, so the stub server is stopped before the next test starts
        // its own on the same base_url port.
        host.stop();
    }

    /** The destination the nav host shows. */
    private Fragment shown() {
        // When nothing is the primary navigation fragment this returns null, and the instanceof
        // checks that call it then simply read false.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View view(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Matches a text in the activity, a showing dialog, or the latest toast, because toasts never
     * enter the view tree. The latest toast persists between calls, so a sequence of checks needs
     * a different expected text at each step.
     */
    private boolean shows(String text) throws Exception {
        return host.runUntil(10000, () -> host.texts().contains(text) || text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private UserAccountFragment openAccount() throws Exception {
        // The account entry sits in MainActivity's own layout, so the click goes through main even
        // when another activity is in front.
        main.findViewById(R.id.my_account_btn).performClick();
        assertTrue(host.runUntil(10000, () -> shown() instanceof UserAccountFragment));
        return (UserAccountFragment) shown();
    }

    /**
     * Performs the three steps without waiting. Each caller waits afterwards for the effect it
     * expects.
     */
    private void save(UserAccountFragment f, int toggle, int input, String value, int button) {
        view(f, toggle).performClick();
        ((TextView) view(f, input)).setText(value);
        view(f, button).performClick();
    }

    /** Job 16: the profile shows; name, last name and e-mail each go to the server through their own section. */
    @Test
    public void accountShowsAndUpdatesProfile() throws Exception {
        host.signIn("demo", "demo1234");
        UserAccountFragment f = openAccount();
        // The profile name is the first and last name joined by a space, so the stored "Demo" and
        // "User" read "Demo User".
        assertTrue(host.runUntil(10000, () -> text(view(f, R.id.profile_name_tv)).equals("Demo User")
                && text(view(f, R.id.email_tv)).equals("demo@example.org") && text(view(f, R.id.phone_tv)).equals("09120000000")));
        // u is the server's live user record, so the later runUntil checks see its fields change
        // as the requests arrive.
        StubServer.User u = host.server.findUser("demo");
        String updated = f.getString(R.string.profileUpdatedSuccessfully);

        save(f, R.id.name_lyt_toggle, R.id.name_et, "Dina", R.id.save_name_btn);
        assertTrue(host.runUntil(10000, () -> "Dina".equals(u.firstName)));
        assertTrue(shows(updated));
        save(f, R.id.last_name_toggle_lyt, R.id.last_name_et, "Rahimi", R.id.save_lastname_btn);
        assertTrue(host.runUntil(10000, () -> "Rahimi".equals(u.lastName)));
        // The app has the answer before the next section is sent: answers that cross would leave the older one shown
        assertTrue(host.runUntil(5000, () -> text(view(f, R.id.profile_name_tv)).equals("Dina Rahimi")));
        save(f, R.id.email_lyt_toggle, R.id.email_et, "dina@example.org", R.id.save_email_btn);
        assertTrue(host.runUntil(10000, () -> "dina@example.org".equals(u.email)));
        assertTrue(host.runUntil(5000, () -> text(view(f, R.id.profile_name_tv)).equals("Dina Rahimi")
                && text(view(f, R.id.email_tv)).equals("dina@example.org")));
        // The side menu follows the shared profile
        assertTrue(host.runUntil(5000, () -> text(main.findViewById(R.id.account_name_tv)).equals("Dina Rahimi")));
    }

    /** Empty fields send nothing; a refused session shows the server's message; signed out, the account asks for login. */
    @Test
    public void accountChecksAndFailures() throws Exception {
        main.findViewById(R.id.my_account_btn).performClick();
        assertTrue(shows(main.getString(R.string.authentication_need_message)));
        assertFalse(shown() instanceof UserAccountFragment);

        host.signIn("demo", "demo1234");
        UserAccountFragment f = openAccount();
        // An empty first name is sent to save. After 500 ms the server still holds "Demo" and the
        // save button stays visible, which shows that no request went out and the section stayed
        // open.
        save(f, R.id.name_lyt_toggle, R.id.name_et, "", R.id.save_name_btn);
        host.run(500);
        assertEquals("Demo", host.server.findUser("demo").firstName);
        assertEquals(View.VISIBLE, view(f, R.id.save_name_btn).getVisibility());

        // The app keeps its stored token, but the server now rejects it. The expected message is
        // the server's own text.
        host.server.getTokens().clear();
        save(f, R.id.last_name_toggle_lyt, R.id.last_name_et, "Other", R.id.save_lastname_btn);
        assertTrue(shows("Your session has expired, please sign in again"));
        assertEquals("User", host.server.findUser("demo").lastName);
        // After the refusal, the section returns to a state where it can be saved again.
        assertTrue(host.runUntil(5000, () -> view(f, R.id.save_lastname_btn).getVisibility() == View.VISIBLE));
    }

    /** Job 16: ChangePassFragment's own checks, the server's refusal of a wrong password, the change, and forgot password. */
    @Test
    public void changePassword() throws Exception {
        host.signIn("demo", "demo1234");
        UserAccountFragment account = openAccount();
        view(account, R.id.change_pass_btn).performClick();
        assertTrue(host.runUntil(10000, () -> shown() instanceof ChangePassFragment));
        Fragment f = shown();
        // Each row gives the current, new and repeated password and then the expected message. The
        // first five are rejected by the fragment itself, the sixth by the server, and the seventh
        // succeeds. The successful row must stay last, because after it the current password
        // becomes "newpass1".
        String[][] cases = {
                {"", "", "", f.getString(R.string.fillCurrentPass)},
                {"demo1234", "", "", f.getString(R.string.fillNewPass)},
                {"demo1234", "newpass1", "", f.getString(R.string.fillRepeatPass)},
                {"demo1234", "newpass1", "newpass2", f.getString(R.string.newPassAndRepeatNotMatch)},
                {"demo1234", "demo1234", "demo1234", f.getString(R.string.currentPassAndNewPassAreSame)},
                {"wrongpass", "newpass1", "newpass1", "The current password is not correct"},
                {"demo1234", "newpass1", "newpass1", "Your password was changed"}};
        for (String[] c : cases) {
            ((TextView) view(f, R.id.current_pass_et)).setText(c[0]);
            ((TextView) view(f, R.id.newpass_et)).setText(c[1]);
            ((TextView) view(f, R.id.repeat_newpass_et)).setText(c[2]);
            view(f, R.id.change_pass_btn).performClick();
            assertTrue(c[3], shows(c[3]));
        }
        // Only the final row changed the server's password.
        assertEquals("newpass1", host.server.findUser("demo").password);
        view(f, R.id.reset_pass_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.current instanceof ResetPassActivity));
    }

    /** Job 16/17: my subscriptions lists the memberships with their states. */
    @Test
    public void membershipsListed() throws Exception {
        host.signIn("demo", "demo1234");
        UserAccountFragment f = openAccount();
        // The subscriptions button may appear only after the profile loads, so the test waits for
        // it before clicking.
        assertTrue(host.runUntil(5000, () -> view(f, R.id.view_subscription_btn).getVisibility() == View.VISIBLE));
        view(f, R.id.view_subscription_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.current instanceof UserSubscriptionActivity));
        assertTrue(host.runUntil(10000, () -> host.texts().containsAll(java.util.Arrays.asList("One month",
                "Active", "Expires: 2099-12-31", "Three months", host.current.getString(R.string.expired), "Expires: 2020-01-01"))));
    }

    /** Job 17: plans from the server; none chosen asks for one; a chosen plan's checkout opens the server's payment link. */
    @Test
    public void plansAndCheckout() throws Exception {
        // When signed out, buying asks for login instead of opening the plans screen.
        main.findViewById(R.id.buy_sub_btn).performClick();
        assertTrue(shows(main.getString(R.string.authentication_need_message)));
        host.signIn("demo", "demo1234");
        main.findViewById(R.id.buy_sub_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.current instanceof SubPlansActivity));
        String price = host.current.getString(R.string.price_format, 120000);
        assertTrue(host.runUntil(10000, () -> host.texts().containsAll(java.util.Arrays.asList("One month", "Three months", price))));
        assertTrue(host.runUntil(5000, () -> text(host.current.findViewById(R.id.profile_name_tv)).equals("Demo User")));

        host.current.findViewById(R.id.shop_btn).performClick();
        // Asserted right after the click with no wait, because the check for a missing plan gives
        // its toast at once.
        assertEquals(host.current.getString(R.string.no_subscription_selected), ShadowToast.getTextOfLatestToast());
        RecyclerView plans = host.current.findViewById(R.id.plans_rv);
        // Picking the row at position 1 is what makes the checkout send plan_id "2".
        host.row(plans, 1).findViewById(R.id.parent_lyt).performClick();
        host.current.findViewById(R.id.shop_btn).performClick();
        Intent view = opened();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link ends in the first payment's id, 1.
        assertEquals(host.server.getBaseUrl() + "/pay/1", view.getDataString());
        assertEquals("2", host.server.getPayments().get(0).get("plan_id").getAsString());
        assertEquals("pending", host.server.getPayments().get(0).get("status").getAsString());

        // The server refuses a checkout for an expired session
        host.server.getTokens().clear();
        host.current.findViewById(R.id.shop_btn).performClick();
        assertTrue(shows("Your session has expired, please sign in again"));
        // The refused checkout left the payment list at one entry.
        assertEquals(1, host.server.getPayments().size());
    }

    /** Runs the main looper until the app asks to open a link (the host would drop it). */
    private Intent opened() throws Exception {
        // Gives the app up to 500 rounds, of 20 ms of looper time plus a 20 ms sleep, to ask for a
        // link. peek leaves intents aimed at app activities queued, while a null component marks
        // the implicit view request, which is then taken off the queue and returned.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(host.app).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) return shadowOf(host.app).getNextStartedActivity();
            Thread.sleep(20);
        }
        throw new AssertionError("no link opened");
    }
}
