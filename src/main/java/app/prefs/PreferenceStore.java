package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.CoroutineUtils;
import l.p.b.g_2;

/**
 * Reads and writes go to the package's "_preferences" file in private mode, the same file Android
 * uses for default shared preferences.
 */
public class PreferenceStore {
     public final Context context;

    /**
     * Looks the file up again on every call; no instance is cached.
     */
    public final SharedPreferences getPreferences() {
        Context appContext = context;
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        g_2.e(sharedPreferences, "getDefaultSharedPreferences(context)");
        return sharedPreferences;
    }

    public PreferenceStore(final Context context) {
        g_2.f(context, "context");
        this.context = context;
    }

    public final boolean getBoolean2(String key, boolean defaultValue) {
        g_2.f(key, "var1");
        return this.getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * The value comes before the key, the reverse of getBoolean2, so check the argument order at
     * call sites.
     */
    public final void setBoolean(boolean value, String keyString) {
        g_2.f(keyString, "keyString");
        CoroutineUtils.editPreferences(this.getPreferences(), new BooleanEditorAction(keyString, value));
    }
}
