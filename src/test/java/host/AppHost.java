package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ir.iranimovie.android.R;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here: Robolectric in place of Android. It starts the replacement server on the port that the
 * app's base_url setting names, launches the manifest's launcher activity, and follows every activity the app
 * starts, letting the main looper and the app's background work run. It sets up nothing the app does itself.
 */
public final class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();

    {
        ShadowSnackbarManager.reset();
    }

    public StubServer server;
    /** The activity in front: the last one the app started. */
    public Activity current;
    public final List<Activity> activities = new ArrayList<>();

    public AppHost startServer() throws Exception {
        server = StubServer.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        return this;
    }

    public void stop() {
        if (server != null) server.stop();
    }

    /** Launches the activity the manifest marks MAIN/LAUNCHER, as the home screen would. */
    public Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("no launcher activity in the manifest");
        // Android starts the manifest's content providers (FirebaseInitProvider) with the app's process
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(p.authority).close();
        }
        return open(intent);
    }

    /** Opens an activity from an intent, as Android would for the app. */
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(cls, intent).setup().get();
        activities.add(current);
        return current;
    }

    /**
     * Signs in as a user would, from the MainActivity in front: its login button opens AuthActivity, the
     * username and password go into its fields, its submit button is clicked; returns once AuthActivity has
     * finished back to MainActivity (the token stored, the profile handed back).
     */
    public void signIn(String username, String password) throws Exception {
        Activity main = current;
        main.findViewById(R.id.login_btn).performClick();
        if (!runUntil(10000, () -> current != main)) throw new AssertionError("sign-in did not open");
        ((TextView) current.findViewById(R.id.username_et)).setText(username);
        ((TextView) current.findViewById(R.id.pass_et)).setText(password);
        current.findViewById(R.id.done_btn).performClick();
        if (!runUntil(20000, () -> current == main)) throw new AssertionError("sign-in did not finish: " + texts());
    }

    /** Runs the main looper and the app's threads for a while, opening the activities the app starts. */
    public void run(long millis) throws Exception {
        runUntil(millis, () -> false);
    }

    /** Like {@link #run}, but stops as soon as the condition holds; returns whether it did. */
    public boolean runUntil(long millis, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            }
            back();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** When the activity in front has finished, hands its result to the one below it, as Android would. */
    private void back() {
        while (current != null && current.isFinishing() && activities.size() > 1) {
            Activity done = activities.remove(activities.size() - 1);
            current = activities.get(activities.size() - 1);
            org.robolectric.shadows.ShadowActivity finished = shadowOf(done);
            shadowOf(current).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
        }
    }

    /** Launches the app and runs it until MainActivity shows its home fragment. */
    public ir.zendetro.studio.cinema.view.activities.MainActivity launchHome() throws Exception {
        launch();
        if (!runUntil(30000, () -> current instanceof ir.zendetro.studio.cinema.view.activities.MainActivity
                && shownFragment() instanceof ir.zendetro.studio.cinema.view.fragments.HomeFragment)) {
            throw new AssertionError("home did not open");
        }
        run(300);
        return (ir.zendetro.studio.cinema.view.activities.MainActivity) current;
    }

    /** The fragment that MainActivity's navigation host shows, or null. */
    public androidx.fragment.app.Fragment shownFragment() {
        androidx.fragment.app.Fragment nav = ((androidx.fragment.app.FragmentActivity) current)
                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return nav == null || nav.getChildFragmentManager().getFragments().isEmpty() ? null : nav.getChildFragmentManager().getFragments().get(0);
    }

    /** The row at a list's position, scrolled into view, once the list has laid it out. */
    public View row(RecyclerView list, int position) throws Exception {
        if (!runUntil(10000, () -> laidOut(list, position) != null)) throw new AssertionError("no row " + position);
        return laidOut(list, position);
    }

    /** The first row of a list that shows the text, scrolling down the list until it has laid that row out. */
    public View row(RecyclerView list, String text) throws Exception {
        int[] next = {0};
        View[] found = {null};
        boolean shown = runUntil(15000, () -> {
            for (; list.getAdapter() != null && next[0] < list.getAdapter().getItemCount(); next[0]++) {
                View row = laidOut(list, next[0]);
                if (row == null) return false;
                List<String> texts = new ArrayList<>();
                collect(row, texts);
                if (texts.contains(text)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        if (!shown) throw new AssertionError("no row " + text);
        return found[0];
    }

    /** The list's row at position if laid out; else scrolls to it, for the next layout pass. */
    private static View laidOut(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) list.scrollToPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The dialog on top, if one shows. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The window in front: a showing dialog, else the current activity. */
    public View screen() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** Every text shown on the screen, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
        Dialog d = dialog();
        if (d != null) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the window in front into a PNG file. */
    public void screenshot(File file) throws Exception {
        View root = screen();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
