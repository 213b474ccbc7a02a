package app.prefs;

import android.content.SharedPreferences;

import l.k_2;
import l.p.a.l_2;
import l.p.b.g_2;
import l.p.b.h_2;

/**
 * Edit step that writes one string under a fixed key when invoked with a SharedPreferences.Editor.
 */
public final class StringEditorAction extends h_2 implements l_2 {
    public final String key;

    public final String value;

    public Object invoke(Object object) {
        // Any argument that is not an Editor fails here with ClassCastException.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) object;
        g_2.f(editor, "editor");
        editor.putString(key, value);
        return k_2.a;
    }

    public StringEditorAction(String key, String value) {
        super(1);
        this.key = key;
        this.value = value;
    }
}
