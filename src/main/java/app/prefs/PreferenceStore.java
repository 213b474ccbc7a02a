/*
 * Wraps one app-private SharedPreferences file, named after the package with a "_preferences"
 * suffix, for reading and writing strings and booleans. Every call fetches the preferences from
 * the context again. Writes build a small editor action and hand it, with the preferences, to
 * UiUtils.editPreferences.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.UiUtils;
import kotlin.jvm.internal.Intrinsics;

public class PreferenceStore {
     public final Context context;

    public final SharedPreferences getPreferences() {
        // For a package "com.example.app" the file is "com.example.app_preferences", the same name
        // Android's default shared preferences use.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(context)");
        return sharedPreferences;
    }

    public PreferenceStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.getPreferences().getBoolean(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        return this.getPreferences().getString(key, defaultValue);
    }

    /**
     * Same read as getString.
     */
    public final String getString2(String key, String defaultValue) {
        return this.getString(key, defaultValue);
    }

    public final void setString(String key, String value) {
        UiUtils.editPreferences(this.getPreferences(), new StringEditorAction(key, value));
    }

    /**
     * Unlike getBoolean, this variant rejects a null key before reading.
     */
    public final boolean getBoolean2(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "var1");
        return this.getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * The arguments come value first, then key, the reverse of setString.
     */
    public final void setBoolean(boolean value, String keyString) {
        Intrinsics.checkNotNullParameter(keyString, "keyString");
        UiUtils.editPreferences(this.getPreferences(), new BooleanEditorAction(keyString, value));
    }
}
