/*
 * Tests a movie's comments as they are reached from its detail screen, against a stub server that
 * each test starts on a fresh AppHost. Navigation goes through the DetailSteps helpers; comments
 * opens a movie's detail, then its full comment list, and waits until that list has loaded. The
 * send helper fills and submits the add-comment sheet, and results are checked in the server's
 * stored comments, where last returns the final entry; the assertions show the server starting
 * with four comments. Rows are located by their author's text through shownRow, which climbs from
 * that text to the RecyclerView row holding it.
 */
package jobs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import static jobs.DetailSteps.*;
import static org.junit.Assert.*;

/** Job 9: a movie's comments, from its detail, against the server. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost().startServer();
    }

    @After
    public void stop() {
        host.stop();
    }

    private CommentsFragment comments(String title) throws Exception {
        // The full list is reached through the detail's all-comments button, as a user reaches it.
        MovieDetailFragment f = detail(host, title);
        f.rootView.findViewById(R.id.all_comments_btn).performClick();
        CommentsFragment c = await(host, CommentsFragment.class);
        assertTrue(host.runUntil(10000, () -> !c.isLoading()));
        return c;
    }

    /** The row of the comment whose author is shown as author, once it shows. */
    private static View row(AppHost host, String author) throws Exception {
        // Waits for the row, then looks it up again, since the row found inside the wait is not
        // kept.
        assertTrue("no " + author, host.runUntil(10000, () -> shownRow(host, author) != null));
        return shownRow(host, author);
    }

    private static View shownRow(AppHost host, String author) {
        // Searches the whole window of the current activity, so dialogs are not searched.
        View v = find(host.current.getWindow().getDecorView(), author);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String text(View root, int id) {
        // String.valueOf turns the view's CharSequence into a String for comparison.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Fills the add-comment sheet as shown and sends it. */
    private void send(String name, String email, String content) throws Exception {
        // The sheet opens as a dialog, so it must be showing before its fields can be found.
        assertTrue(host.runUntil(10000, () -> host.dialog() != null));
        View sheet = host.dialog().getWindow().getDecorView();
        // A null name or e-mail leaves that field untouched, for signed-in sheets; an empty string
        // fills it empty.
        if (name != null) ((TextView) sheet.findViewById(R.id.name_et)).setText(name);
        if (email != null) ((TextView) sheet.findViewById(R.id.email_et)).setText(email);
        ((TextView) sheet.findViewById(R.id.comment_content_et)).setText(content);
        sheet.findViewById(R.id.add_cm_btn).performClick();
    }

    private JsonObject last() {
        List<JsonObject> all = host.server.getComments();
        // The final entry of the server's list, which the tests treat as the comment just sent; it
        // throws on an empty list.
        return all.get(all.size() - 1);
    }

    /** The comments list of a movie; a guest's new comment is stored by the server and listed. */
    @Test
    public void commentAsGuest() throws Exception {
        CommentsFragment c = comments("Red Horizon");
        assertTrue(host.runUntil(10000, () -> shows(host, "Great film, the ending surprised me.") && shows(host, "Nora")));
        // A top-level list has no answered comment, so its layout is gone.
        assertEquals(View.GONE, c.getRootView().findViewById(R.id.parent_cm_lyt).getVisibility());
        c.getRootView().findViewById(R.id.add_comment_btn).performClick();
        send("Mona", "mona@example.org", "Loved the music.");
        // Four stored comments plus the new one.
        assertTrue(host.runUntil(10000, () -> host.server.getComments().size() == 5));
        assertEquals("Mona", last().get("comment_author").getAsString());
        // The comment is stored under post 101, this movie's id on the server.
        assertEquals("101", last().get("comment_post_ID").getAsString());
        assertTrue(host.runUntil(10000, () -> host.dialog() == null && "Your comment was saved".equals(snack(host))));
        // Leaving and reopening the list loads it from the server again, so the new comment must
        // come from there.
        c.getRootView().findViewById(R.id.bar_back_btn).performClick();
        await(host, MovieDetailFragment.class).rootView.findViewById(R.id.all_comments_btn).performClick();
        await(host, CommentsFragment.class);
        assertTrue(host.runUntil(10000, () -> shows(host, "Loved the music.")));
    }

    /** A guest must fill all fields; nothing is sent until then. */
    @Test
    public void guestMustFillAll() throws Exception {
        CommentsFragment c = comments("Red Horizon");
        c.getRootView().findViewById(R.id.add_comment_btn).performClick();
        // The empty name alone is enough to block sending.
        send("", "mona@example.org", "No name");
        assertTrue(host.runUntil(10000, () -> host.app.getString(R.string.fillAllFieldsWarn).equals(snack(host))));
        // The count stays at four and the sheet stays open for the guest to finish.
        assertEquals(4, host.server.getComments().size());
        assertNotNull(host.dialog());
    }

    /** Signed in: the detail's sheet and the replies screen send the comment text only, stored with the user's name; replies go under their comment. */
    @Test
    public void signedInAndReplies() throws Exception {
        signedIn(host);
        MovieDetailFragment f = detail(host, "Night Shift");
        // The insert button only appears once the detail has loaded.
        assertTrue(host.runUntil(10000, () -> f.rootView.findViewById(R.id.insert_cm_btn).getVisibility() == View.VISIBLE));
        f.rootView.findViewById(R.id.insert_cm_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.dialog() != null));
        // Signed in, the sheet hides its e-mail field and sends only the text.
        assertEquals(View.GONE, host.dialog().findViewById(R.id.email_input_lyt).getVisibility());
        send(null, null, "Beautiful.");
        assertTrue(host.runUntil(10000, () -> host.server.getComments().size() == 5));
        // The server stores the account's name as the author.
        assertEquals("Demo User", last().get("comment_author").getAsString());
        assertEquals("104", last().get("comment_post_ID").getAsString());
        assertTrue(host.runUntil(10000, () -> host.dialog() == null));

        f.rootView.findViewById(R.id.back_btn).performClick();
        comments("Red Horizon");
        row(host, "Ali").findViewById(R.id.show_replies_btn).performClick();
        CommentsFragment replies = await(host, CommentsFragment.class);
        // The replies screen belongs to comment 1, the one written by Ali.
        assertEquals("1", replies.parentComment.getCommentID());
        assertTrue(host.runUntil(10000, () -> shows(host, "Agreed, the desert scenes were beautiful.")));
        // The comment answered stands above its replies
        View parent = replies.getRootView().findViewById(R.id.parent_cm_lyt);
        // In the replies screen the answered comment stands visible above its replies.
        assertTrue(parent.isShown());
        assertEquals("Ali", text(parent, R.id.parent_username));
        assertEquals("Great film, the ending surprised me.", text(parent, R.id.parent_cm_content));
        assertNotEquals("", text(parent, R.id.parent_cm_date));
        replies.getRootView().findViewById(R.id.add_comment_btn).performClick();
        send(null, null, "Thanks, Ali.");
        assertTrue(host.runUntil(10000, () -> host.server.getComments().size() == 6));
        // The reply is stored with its parent's id 1.
        assertEquals("1", last().get("comment_parent").getAsString());
        assertEquals("Demo User", last().get("comment_author").getAsString());
    }

    /** A like or dislike counts once per comment, shows at once and is stored by the server; a spoiler shows on request. */
    @Test
    public void likeOnceAndSpoiler() throws Exception {
        comments("Red Horizon");
        View ali = row(host, "Ali");
        ali.findViewById(R.id.like_btn).performClick();
        // The first stored comment is Ali's; one like takes it from three to four.
        assertTrue(host.runUntil(10000, () -> host.server.getComments().get(0).get("like").getAsInt() == 4));
        assertTrue(host.runUntil(10000, () -> shownRow(host, "Ali") != null && "4".equals(text(shownRow(host, "Ali"), R.id.like_count_tv))));
        // A second like and a dislike on the same comment are both ignored.
        row(host, "Ali").findViewById(R.id.like_btn).performClick();
        row(host, "Ali").findViewById(R.id.dislike_btn).performClick();
        // Gives any request a second to reach the server before checking that nothing changed.
        host.run(1000);
        assertEquals(4, host.server.getComments().get(0).get("like").getAsInt());
        assertEquals(0, host.server.getComments().get(0).get("dislike").getAsInt());
        assertEquals("4", text(row(host, "Ali"), R.id.like_count_tv));

        View nora = row(host, "Nora");
        nora.findViewById(R.id.dislike_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.server.getComments().get(2).get("dislike").getAsInt() == 2));
        // The third stored comment is Nora's; its text stays hidden until show_comment_btn is
        // clicked.
        assertEquals(View.GONE, row(host, "Nora").findViewById(R.id.comment_tv).getVisibility());
        row(host, "Nora").findViewById(R.id.show_comment_btn).performClick();
        awaitText(host, "The pilot was the town's founder all along.");
    }

    /** The next page of comments loads on scroll. */
    @Test
    public void pages() throws Exception {
        // Ten extra guest comments go straight to the server through its HTTP API, without the
        // app.
        for (int i = 1; i <= 10; i++) {
            post("/api/posts/101/comments", "{\"name\":\"Guest " + i + "\",\"email\":\"g" + i + "@example.org\",\"content\":\"Note " + i + "\"}");
        }
        CommentsFragment c = comments("Red Horizon");
        // The first page holds ten comments; the scroll brings the count to twelve.
        assertEquals(10, c.getComments().size());
        scrollDown(host, c.getRootView(), R.id.comments_rv);
        assertTrue(host.runUntil(10000, () -> c.getComments().size() == 12));
    }

    /** A server failure on sending (an expired session) shows the server's message and keeps the sheet. */
    @Test
    public void sendFails() throws Exception {
        signedIn(host);
        CommentsFragment c = comments("Red Horizon");
        // Clearing the server's tokens makes it refuse the session the app still holds.
        host.server.getTokens().clear();
        c.getRootView().findViewById(R.id.add_comment_btn).performClick();
        send(null, null, "Lost?");
        assertTrue(host.runUntil(10000, () -> "Your session has expired, please sign in again".equals(snack(host))));
        // The refused send stores nothing and keeps the sheet open.
        assertNotNull(host.dialog());
        assertEquals(4, host.server.getComments().size());
        // The send button shows again in place of its progress, to send once more
        View sheet = host.dialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.add_cm_btn_title).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.add_cm_progress).getVisibility());
    }

    /** The detail's comments preview: a guest's first comment on a movie without comments; a dislike and a reply from the preview. */
    @Test
    public void fromDetail() throws Exception {
        // No sign-in here, so the detail's sheet asks a guest for name and e-mail.
        MovieDetailFragment f = detail(host, "Night Shift");
        assertTrue(host.runUntil(10000, () -> f.rootView.findViewById(R.id.insert_cm_btn).getVisibility() == View.VISIBLE));
        f.rootView.findViewById(R.id.insert_cm_btn).performClick();
        send("Omid", "omid@example.org", "First!");
        assertTrue(host.runUntil(10000, () -> host.server.getComments().size() == 5));
        assertEquals("104", last().get("comment_post_ID").getAsString());
        assertTrue(host.runUntil(10000, () -> host.dialog() == null));

        f.rootView.findViewById(R.id.back_btn).performClick();
        detail(host, "Red Horizon");
        // The detail's own preview rows take likes and dislikes; Nora's dislikes go from one to
        // two.
        row(host, "Nora").findViewById(R.id.dislike_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.server.getComments().get(2).get("dislike").getAsInt() == 2));
        row(host, "Ali").findViewById(R.id.show_replies_btn).performClick();
        assertTrue(host.runUntil(10000, () -> host.dialog() != null));
        // The reply sheet shows the text of the comment being answered.
        assertEquals("Great film, the ending surprised me.", text(host.dialog().getWindow().getDecorView(), R.id.reply_content));
        send("Omid", "omid@example.org", "Me too.");
        assertTrue(host.runUntil(10000, () -> host.server.getComments().size() == 6));
        // The reply from the preview is stored under comment 1.
        assertEquals("1", last().get("comment_parent").getAsString());
    }

    private void post(String path, String json) throws Exception {
        // Sends a raw JSON POST to the stub server, to seed data without going through the app.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The try block closes the stream, finishing the body before the response code is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The server must answer 200, or the seeding failed.
        assertEquals(200, c.getResponseCode());
    }
}
