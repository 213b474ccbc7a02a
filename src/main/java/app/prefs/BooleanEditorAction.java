/*
 * A one-argument function object that writes one fixed boolean under one fixed key into the
 * SharedPreferences editor it receives, then returns Unit. PreferenceStore.setBoolean passes it to
 * UiUtils.editPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanEditorAction extends Lambda implements Function1 {
    public final String key;

     public final boolean value;

    @Override
    public Object invoke(Object argument) {

        SharedPreferences.Editor editor = (SharedPreferences.Editor) argument;

        Intrinsics.checkNotNullParameter(editor, "editor");
        // Only stages the value on the editor; committing or applying is left to whoever supplied
        // the editor.
        editor.putBoolean(key, value);
        return Unit.INSTANCE;
    }

    public BooleanEditorAction(String key, boolean value) {
        // Arity 1 matches the single editor argument taken by invoke.
        super(1);
        this.key = key;
        this.value = value;
    }
}
