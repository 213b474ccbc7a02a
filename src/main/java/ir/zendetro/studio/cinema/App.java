package ir.zendetro.studio.cinema;

import android.app.Application;

import app.prefs.PreferenceStore;

/**
 * The Application named in the manifest. It holds the one PreferenceStore the whole app reads
 * through getPreferenceStore(); the store exists once onCreate has run.
 */
public class App extends Application {
    private static PreferenceStore preferenceStore;

    @Override
    public void onCreate() {
        super.onCreate();
        preferenceStore = new PreferenceStore(this);
    }

    public static PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }
}
