/*
 * Drives the app's sign-in, registration, phone-code and password-reset screens under Robolectric
 * against a stub server that Servers.start supplies for each test and stop shuts down. Each test
 * first calls launch, which waits for MainActivity and keeps it in main so later checks can
 * compare host.current against it; openAuth then reaches AuthActivity through the main screen's
 * login button. The type and click helpers act on whatever activity host.current holds at that
 * moment, so after a screen change they reach the new screen. Results are checked both on screen
 * and in the server's stored tokens, users, devices, phone codes and reset requests.
 */
package jobs;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.PreferenceKey;
import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.services.NotificationService;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;
import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-15: sign in / register, phone code, reset password. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    AppHost host;
    /**
     * The MainActivity captured by launch; showsAccount and backAtMain read it, so launch must run
     * before either of them.
     */
    Activity main;

    @Before
    public void start() throws Exception {
        host = Servers.start();
    }

    @After
    public void stop() {
        host.stop();
    }

    private void launch() throws Exception {
        host.launch();
        // Startup gets a longer wait than later steps, and host.current is only trusted once it is
        // MainActivity.
        assertTrue(host.runUntil(20000, () -> host.current instanceof MainActivity));
        // Captured before any navigation, because host.current moves to each activity that opens
        // afterwards.
        main = host.current;
    }

    private void openAuth() throws Exception {
        main.findViewById(R.id.login_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.current instanceof AuthActivity));
    }

    /**
     * Sets the text directly rather than simulating key presses, so the field's old content is
     * replaced whole; an empty string clears it.
     */
    private void type(int id, String text) {
        ((TextView) host.current.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view with that id in the activity on top now, not in the one that was on top when
     * the test began.
     */
    private void click(int id) {
        host.current.findViewById(id).performClick();
    }

    private boolean shows(String text) throws Exception {
        // Accepts the text either among the host's visible texts or as the latest toast, so one
        // check covers messages shown in views and in toasts; it gives up after 10 seconds.
        return host.runUntil(10000, () -> host.texts().contains(text) || text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String token() {
        // Reads the stored auth token from the app's preference store, falling back to "" when
        // none is stored, which is what a refused login is checked against.
        return App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "");
    }

    /** Whether the side menu comes to show the name of the signed-in account. */
    private boolean showsAccount(String name) throws Exception {
        // Reads the side menu's name view on the captured MainActivity, so it still works while
        // another activity is on top.
        return host.runUntil(10000, () -> ((TextView) main.findViewById(R.id.account_name_tv)).getText().toString().equals(name));
    }

    private boolean backAtMain() throws Exception {
        // Compares by identity with the activity captured at launch, so it only passes when that
        // same MainActivity instance is back on top.
        return host.runUntil(20000, () -> host.current == main);
    }

    /** Job 13: login stores the server's token, Main shows the profile; the messaging token then registers the device. */
    @Test
    public void loginStoresTokenAndRegistersDevice() throws Exception {
        launch();
        host.signIn("demo", "demo1234");
        // The server maps each token it issues to a user id; the token the app stored must map to
        // id 1, the demo account.
        assertEquals(Integer.valueOf(1), host.server.getTokens().get(token()));
        assertTrue(showsAccount("Demo User"));
        // The messaging service hands its token to the app's service, as it would after the token request
        Robolectric.buildService(NotificationService.class).create().get().onNewToken("push-token-1");
        // The device registration reaches the server asynchronously, so the test waits until
        // exactly one device is listed.
        assertTrue(host.runUntil(10000, () -> host.server.getDevices().size() == 1));
        assertEquals("push-token-1", host.server.getDevices().get(0).get("device_token").getAsString());
        assertEquals(1, host.server.getDevices().get(0).get("user_id").getAsInt());
    }

    /** Job 13: the toggle switches to register; the new account is created and signed in. */
    @Test
    public void registerCreatesAccountAndSignsIn() throws Exception {
        launch();
        openAuth();
        click(R.id.switch_state_btn);
        // After the toggle the done button's label must read the register string, showing the form
        // changed mode before it is filled.
        assertEquals(host.current.getString(R.string.register), ((TextView) host.current.findViewById(R.id.done_btn_txt)).getText().toString());
        type(R.id.name_et, "Sara");
        type(R.id.last_name_et, "Karimi");
        type(R.id.reg_username_et, "sara");
        type(R.id.email_et, "sara@example.org");
        type(R.id.reg_pass_et, "secret12");
        type(R.id.repeat_pass_et, "secret12");
        click(R.id.done_btn);
        // A successful registration returns to the captured MainActivity.
        assertTrue(backAtMain());
        StubServer.User u = host.server.findUser("sara");
        assertEquals("sara@example.org", u.email);
        // The stored token must map to the id the server gave the newly created user, which proves
        // the new account is the one signed in.
        assertEquals(Integer.valueOf(u.id), host.server.getTokens().get(token()));
        assertTrue(showsAccount("Sara Karimi"));
    }

    /** The form's own checks, a refused login, terms and forgot password. */
    @Test
    public void authChecksAndLinks() throws Exception {
        launch();
        openAuth();
        // Read from resources so the check matches whatever text the app shows.
        String empty = host.current.getString(R.string.empty_field_error);
        type(R.id.username_et, "demo");
        // Only the username is filled here; the empty password triggers the empty-field message.
        click(R.id.done_btn);
        assertTrue(shows(empty));
        type(R.id.pass_et, "wrong");
        click(R.id.done_btn);
        assertTrue(shows("Wrong username or password"));
        // A refused login leaves the token preference at its "" default and the server with no
        // issued tokens.
        assertEquals("", token());
        assertTrue(host.server.getTokens().isEmpty());

        click(R.id.switch_state_btn);
        type(R.id.name_et, "A");
        type(R.id.last_name_et, "B");
        type(R.id.reg_username_et, "ab");
        type(R.id.email_et, "ab@example.org");
        type(R.id.reg_pass_et, "one");
        type(R.id.repeat_pass_et, "two");
        // The passwords "one" and "two" differ, so the repeat-password error shows.
        click(R.id.done_btn);
        assertTrue(shows(host.current.getString(R.string.wrong_repeat_pass_error)));
        type(R.id.email_et, "");
        // With the e-mail cleared the empty-field message shows, even though the passwords still
        // differ.
        click(R.id.done_btn);
        assertTrue(shows(empty));
        // An e-mail the server already has
        type(R.id.email_et, "demo@example.org");
        // Matching the repeat password leaves the already-registered e-mail as the only thing for
        // the server to refuse.
        type(R.id.repeat_pass_et, "one");
        click(R.id.done_btn);
        assertTrue(shows("This username or e-mail is already registered"));
        // The refused registration creates no user on the server.
        assertNull(host.server.findUser("ab"));
        // Back to login
        click(R.id.switch_state_btn);
        assertEquals(host.current.getString(R.string.login), ((TextView) host.current.findViewById(R.id.done_btn_txt)).getText().toString());

        // Kept so the test can check that finishing SettingsActivity returns to this same
        // AuthActivity instance.
        Activity auth = host.current;
        click(R.id.terms_btn);
        assertTrue(host.runUntil(10000, () -> host.current instanceof SettingsActivity));
        host.current.finish();
        assertTrue(host.runUntil(5000, () -> host.current == auth));
        click(R.id.forgot_pass_btn);
        assertTrue(host.runUntil(10000, () -> host.current instanceof ResetPassActivity));
    }

    /** Job 14: with sms-opt, registering sends a code; the code typed on the SMS screen signs in. Resend after the countdown. */
    @Test
    public void registerWithPhoneCode() throws Exception {
        // Set on the server before launch, so the option is already in place when the app starts.
        host.server.getOptions().addProperty("sms-opt", true);
        launch();
        openAuth();
        click(R.id.switch_state_btn);
        type(R.id.name_et, "Reza");
        type(R.id.last_name_et, "Ahmadi");
        type(R.id.reg_username_et, "reza");
        type(R.id.email_et, "reza@example.org");
        type(R.id.reg_pass_et, "secret12");
        type(R.id.repeat_pass_et, "secret12");
        click(R.id.done_btn);
        // sms-opt makes the phone required
        assertTrue(shows(host.current.getString(R.string.empty_field_error)));
        // With the phone filled, the same form now reaches the SMS confirm screen.
        type(R.id.register_phone_et, "09121111111");
        click(R.id.done_btn);
        assertTrue(host.runUntil(10000, () -> host.current instanceof SmsConfirmActivity));
        // The account exists on the server but stays inactive until the code is confirmed.
        assertFalse(host.server.findUser("reza").active);
        // The code issued at registration, kept to check at the end that one was issued at all.
        String first = host.server.getPhoneCodes().get("09121111111");

        // The countdown ends, the resend button shows; resend asks for a new code and restarts the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(host.current.findViewById(R.id.resend_code_btn).isShown());
        click(R.id.resend_code_btn);
        assertTrue(shows("A new code was sent to 09121111111"));
        assertTrue(host.runUntil(5000, () -> host.current.findViewById(R.id.resend_code_timer).isShown()));
        // Read after the resend, so it is the code the server holds now.
        String code = host.server.getPhoneCodes().get("09121111111");
        assertNotNull(code);

        // A wrong code is refused; the right one signs in
        type(R.id.code_et, code.equals("000000") ? "111111" : "000000");
        click(R.id.confirm_btn);
        assertTrue(shows("The code is not correct"));
        type(R.id.code_et, code);
        click(R.id.confirm_btn);
        assertTrue(backAtMain());
        // Confirming the right code activates the account and signs it in.
        assertTrue(host.server.findUser("reza").active);
        assertEquals(Integer.valueOf(host.server.findUser("reza").id), host.server.getTokens().get(token()));
        assertTrue(showsAccount("Reza Ahmadi"));
        assertNotNull(first);
    }

    /** Job 14: sign-in without password: the phone gets a code, the SMS screen's advance login signs in. */
    @Test
    public void advanceLoginWithPhoneCode() throws Exception {
        host.server.getOptions().addProperty("sign_without_pass", true);
        launch();
        openAuth();
        // With no phone typed, the done button shows the fill-all-fields warning instead of
        // sending anything.
        click(R.id.done_btn);
        assertTrue(shows(host.current.getString(R.string.fillAllFieldsWarn)));
        type(R.id.phone_et, "09120000000");
        click(R.id.done_btn);
        assertTrue(host.runUntil(10000, () -> host.current instanceof SmsConfirmActivity));
        // The code the server recorded for this phone; the test types it as a user would read it
        // from the SMS.
        String code = host.server.getPhoneCodes().get("09120000000");
        // Five digits leave the confirm button off
        type(R.id.code_et, code.substring(1));
        click(R.id.confirm_btn);
        // Runs the host for half a second to give any request a chance to arrive before checking
        // that no token was issued.
        host.run(500);
        assertTrue(host.server.getTokens().isEmpty());
        type(R.id.code_et, code);
        click(R.id.confirm_btn);
        assertTrue(backAtMain());
        // The phone belongs to the demo account, so the issued token maps to id 1.
        assertEquals(Integer.valueOf(1), host.server.getTokens().get(token()));
        assertTrue(showsAccount("Demo User"));
    }

    /** Job 15: the e-mail goes to the server, its answer shows; empty and unknown e-mails. */
    @Test
    public void resetPassword() throws Exception {
        launch();
        openAuth();
        click(R.id.forgot_pass_btn);
        assertTrue(host.runUntil(10000, () -> host.current instanceof ResetPassActivity));
        click(R.id.reset_pass_btn);
        // An empty e-mail is refused with the app's own message before any request.
        assertTrue(shows(host.current.getString(R.string.please_enter_email)));
        type(R.id.email_et, "nobody@example.org");
        click(R.id.reset_pass_btn);
        assertTrue(shows("No account uses this e-mail"));
        type(R.id.email_et, "demo@example.org");
        click(R.id.reset_pass_btn);
        assertTrue(shows("A link to reset your password was sent to demo@example.org"));
        // Exactly one request is recorded, so the unknown e-mail left no record on the server.
        assertEquals(1, host.server.getResetRequests().size());
        assertEquals("demo@example.org", host.server.getResetRequests().get(0).get("email").getAsString());
    }
}
