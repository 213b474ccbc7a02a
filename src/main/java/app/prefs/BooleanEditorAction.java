package app.prefs;

import android.content.SharedPreferences;

import l.k_2;
import l.p.a.l_2;
import l.p.b.g_2;
import l.p.b.h_2;

/**
 * Edit step that writes one boolean under a fixed key when invoked with a
 * SharedPreferences.Editor.
 */
public final class BooleanEditorAction extends h_2 implements l_2 {
    public final String key;

     public final boolean value;

    @Override
    public Object invoke(Object o) {

        // Any argument that is not an Editor fails here with ClassCastException.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) o;

        g_2.f(editor, "editor");
        editor.putBoolean(key, value);
        return k_2.a;
    }

    public BooleanEditorAction(String key, boolean z) {
        super(1);
        this.key = key;
        this.value = z;
    }
}
