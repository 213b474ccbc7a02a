/*
 * Drives the app end to end under Robolectric against the local server that Servers.start brings
 * up before each test: the settings pages, the support chat web view, push messages through
 * NotificationService, and the blog screen. Tests reach each screen as a user would, through
 * DetailSteps helpers such as home, tap and started, then poll host.runUntil until the
 * asynchronous loads land. Push tests build a RemoteMessage by hand and deliver it on a worker
 * thread. They then find the posted notification by its title and read the intent its
 * PendingIntent would open. Microphone stands in for a web page's permission request and records
 * how the chrome client answers it.
 */
package jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.model.Filter;
import ir.zendetro.studio.cinema.services.NotificationService;
import ir.zendetro.studio.cinema.view.activities.BlogActivity;
import ir.zendetro.studio.cinema.view.activities.ChatActivity;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import static jobs.DetailSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 (settings), 19 (chat), 20 (push messages) and 21 (blog). */
@RunWith(RobolectricTestRunner.class)
public class SettingsChatPushBlogTest {
    /**
     * Fresh for each test; every helper and assertion reads the current activity, dialog and
     * server through it.
     */
    AppHost host;

    @Before
    public void start() throws Exception {
        // Retries while another run holds the server port, and stores the ANDROID_ID that
        // newTokenRegistersDevice later expects in the registered device.
        host = Servers.start();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Home → menu → Settings. */
    private SettingsActivity settings() throws Exception {
        home(host);
        host.current.findViewById(R.id.menu_btn).performClick();
        // host.run(300) lets the menu finish opening before its Settings entry is looked up by its
        // text.
        host.run(300);
        tap(host, "Settings");
        assertTrue(host.runUntil(5000, () -> host.current instanceof SettingsActivity));
        return (SettingsActivity) host.current;
    }

    /** Job 18: the pages and social links the server gave show and open; empty ones stay hidden; back closes. */
    @Test
    public void settingsOpenTheServersPages() throws Exception {
        SettingsActivity s = settings();
        // The buttons are clicked only after about-us turns visible, that is, once the server's
        // links have been applied; on a failing server it stays GONE.
        assertTrue(host.runUntil(10000, () -> s.findViewById(R.id.btn_about_us).getVisibility() == View.VISIBLE));
        int[] buttons = {R.id.btn_about_us, R.id.btn_contact_us, R.id.btn_usual_questions, R.id.btn_privacy, R.id.btn_terms,
                R.id.btn_website, R.id.btn_instagram};
        // Paired with buttons by index; the website button expects the bare base URL, so
        // buttons[5] must open base + "/".
        String[] pages = {"/pages/about", "/pages/contact", "/pages/faq", "/pages/privacy", "/pages/terms", "/", "/pages/instagram"};
        for (int i = 0; i < buttons.length; i++) {
            s.findViewById(buttons[i]).performClick();
            // started returns the intent the click launched; each must be ACTION_VIEW with the
            // base URL plus the matching path as its data.
            Intent open = started(host);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(host.server.getBaseUrl() + pages[i], open.getDataString());
        }
        // These three social links must stay hidden, since the server gives them nothing to open.
        for (int id : new int[]{R.id.btn_telegram, R.id.btn_whatsapp, R.id.btn_twitter}) {
            assertEquals(View.GONE, s.findViewById(id).getVisibility());
        }
        s.findViewById(R.id.back_btn).performClick();
        assertTrue(host.runUntil(5000, () -> host.current instanceof MainActivity));
    }

    /** A failing server: the settings screen shows its message and no links. */
    @Test
    public void settingsServerError() throws Exception {
        home(host);
        // Set once home has loaded, so the failure hits the requests made after it, the settings
        // screen's among them.
        host.server.maintenance = "Down for maintenance";
        SettingsActivity s = settings();
        // Both conditions are polled together: the snackbar must show the server's message and the
        // shimmer placeholder must be gone, so a message seen while still loading does not pass.
        assertTrue(host.runUntil(10000, () -> "Down for maintenance".equals(snack(host))
                && s.findViewById(R.id.shimmer_lyt_parent).getVisibility() == View.GONE));
        assertEquals(View.GONE, s.findViewById(R.id.btn_about_us).getVisibility());
    }

    /** Job 19: the chat button opens the options' chat page in the web view; back closes it. Chat off: no button. */
    @Test
    public void chat() throws Exception {
        home(host);
        host.current.findViewById(R.id.chat_fab_btn).performClick();
        assertTrue(host.runUntil(5000, () -> host.current instanceof ChatActivity));
        ChatActivity chat = (ChatActivity) host.current;
        assertTrue(host.texts().contains("Support chat"));
        assertEquals(host.server.getBaseUrl() + "/chat", shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl());
        // The page's microphone request: refused while the app lacks the permission, which it asks for; granted once held.
        WebChromeClient client = shadowOf((WebView) chat.findViewById(R.id.webview)).getWebChromeClient();
        // The first request arrives before RECORD_AUDIO is held, so the client must deny it, grant
        // nothing, and request the permission with code 22222.
        Microphone asked = new Microphone();
        client.onPermissionRequest(asked);
        assertTrue(asked.denied);
        assertNull(asked.granted);
        assertEquals(22222, shadowOf(chat).getLastRequestedPermission().requestCode);
        // Granting through the application shadow makes later permission checks pass, so the next
        // request is granted exactly the audio-capture resource.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Microphone again = new Microphone();
        client.onPermissionRequest(again);
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE}, again.granted);
        chat.findViewById(R.id.back_btn).performClick();
        assertTrue(host.runUntil(5000, () -> host.current instanceof MainActivity));

        // The changed chat option is read on a fresh start, so the app is relaunched and the wait
        // is for a MainActivity other than the one already shown.
        host.server.getOptions().getAsJsonObject("chat").addProperty("status", false);
        Activity first = host.current;
        host.launch();
        assertTrue(host.runUntil(20000, () -> host.current instanceof MainActivity && host.current != first));
        assertEquals(View.GONE, host.current.findViewById(R.id.chat_fab_btn).getVisibility());
    }

    /** A web page's request for the microphone, as the WebView hands it to the app. */
    private static final class Microphone extends PermissionRequest {
        /**
         * Stays null until grant is called, which tells a denied request apart from a granted one.
         */
        String[] granted;
        boolean denied;

        @Override
        public Uri getOrigin() {
            return Uri.parse("http://127.0.0.1/chat");
        }

        @Override
        public String[] getResources() {
            return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            granted = resources;
        }

        @Override
        public void deny() {
            denied = true;
        }
    }

    /** A new token registers the device on the server: without a user, then with the signed-in user. */
    @Test
    public void newTokenRegistersDevice() throws Exception {
        // setupService creates the service outside any activity, as the messaging library would,
        // and its registration goes to the running server.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onNewToken("token-1");
        assertTrue(host.runUntil(5000, () -> device("token-1") != null));
        // With nobody signed in, the device is registered with user_id 0 and the ANDROID_ID that
        // Servers.start stored.
        assertEquals(0, device("token-1").get("user_id").getAsInt());
        assertEquals("a1b2c3d4e5f60718", device("token-1").get("device_id").getAsString());

        signedIn(host);
        service.onNewToken("token-2");
        assertTrue(host.runUntil(5000, () -> device("token-2") != null));
        // After signedIn, the next token must carry the demo user's server id.
        assertEquals(host.server.findUser("demo").id, device("token-2").get("user_id").getAsInt());
    }

    private JsonObject device(String token) {
        // A linear scan of the server's registered devices by token; it returns null until the
        // registration lands, which is what the polling waits on.
        for (JsonObject d : host.server.getDevices()) if (token.equals(d.get("device_token").getAsString())) return d;
        return null;
    }

    /** Delivers a message as the messaging service does (on its own thread); returns the intent its notification opens. */
    private Intent push(String title, String target, String targetId) throws Exception {
        return push(Robolectric.setupService(NotificationService.class), title, target, targetId);
    }

    private Intent push(NotificationService service, String title, String target, String targetId) throws Exception {
        Bundle data = new Bundle();
        // The title and body go under the gcm.notification keys that RemoteMessage reads; target
        // and target_id are plain data entries that pick the screen to open.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", title);
        data.putString("gcm.notification.body", "Tap to see it");
        data.putString("target", target);
        data.putString("target_id", targetId);
        // onMessageReceived runs on its own thread, as the messaging service calls it; join
        // returns only once the handler has finished.
        Thread t = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        t.start();
        t.join();
        return opens(title);
    }

    /** The intent that the shown notification with the title opens. */
    private Intent opens(String title) throws Exception {
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda store the match, since a local captured by a lambda
        // must be effectively final.
        Notification[] shown = new Notification[1];
        assertTrue(host.runUntil(5000, () -> {
            // If several notifications share the title, the last one in the list wins.
            for (Notification n : shadowOf(nm).getAllNotifications()) if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) shown[0] = n;
            return shown[0] != null;
        }));
        Notification n = shown[0];
        // getSavedIntents gives every intent the PendingIntent holds; the last one is on top of
        // the stack, the screen the user lands on.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    /** Job 20: a message naming a post: its notification opens the app at that post. */
    @Test
    public void messageOpensItsPost() throws Exception {
        // Opening the notification's intent must reach the detail of post 101, which the server
        // titles Red Horizon.
        host.open(push("New film", "posts", "101"));
        MovieDetailFragment detail = await(host, MovieDetailFragment.class);
        assertTrue(host.runUntil(10000, () -> detail.movie != null && "Red Horizon".equals(detail.movie.getPostTitle())));
    }

    /** Messages naming a category or a genre open its archive; a link opens the link. */
    @Test
    public void messageTargets() throws Exception {
        host.open(push("Series", "cat", "11"));
        ArchiveFragment archive = await(host, ArchiveFragment.class);
        // Target cat becomes a category filter with the given id; for example cat/11 gives
        // Filter("category", 11).
        assertEquals(new Filter("category", 11), archive.getPostsParams().getFilters().get("category"));
        assertTrue(host.runUntil(10000, () -> shows(host, "Family Dinner")));

        Activity first = host.current;
        // The genre message brings up a new MainActivity, so the wait is for an activity other
        // than first whose page is an archive.
        host.open(push("Action", "genres", "20"));
        assertTrue(host.runUntil(20000, () -> host.current instanceof MainActivity && host.current != first && page(host) instanceof ArchiveFragment));
        ArchiveFragment genre = (ArchiveFragment) page(host);
        // Target genres becomes the cat_film_category filter, not category: genres/20 gives
        // Filter("cat_film_category", 20).
        assertEquals(new Filter("cat_film_category", 20), genre.getPostsParams().getFilters().get("cat_film_category"));

        // A link target's notification opens the URL itself with ACTION_VIEW, not an app screen.
        Intent link = push("About", "link", host.server.getBaseUrl() + "/pages/about");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(host.server.getBaseUrl() + "/pages/about", link.getDataString());
    }

    /** Two messages shown at once: each notification opens its own target. */
    @Test
    public void notificationsKeepTheirTargets() throws Exception {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // Both pushes go through one service so both notifications are shown together; each must
        // still open its own target_id, so neither PendingIntent replaced the other's extras.
        push(service, "New film", "posts", "101");
        push(service, "Series", "cat", "11");
        assertEquals("101", opens("New film").getStringExtra("target_id"));
        assertEquals("11", opens("Series").getStringExtra("target_id"));
    }

    /** Job 21: the blog screen opens. */
    @Test
    public void blog() throws Exception {
        // Opened straight by intent; only the blog title text is checked.
        host.open(new Intent(host.app, BlogActivity.class));
        assertTrue(host.texts().contains(host.app.getString(R.string.blog)));
    }
}
