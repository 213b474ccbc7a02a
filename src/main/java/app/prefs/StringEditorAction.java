/*
 * The string counterpart of BooleanEditorAction: a one-argument function that puts one fixed
 * string under one fixed key on the editor it receives and returns Unit. PreferenceStore.setString
 * uses it.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringEditorAction extends Lambda implements Function1 {
    public final String key;

    public final String value;

    public Object invoke(Object argument) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) argument;
        Intrinsics.checkNotNullParameter(editor, "editor");
        // A null value is passed to putString as is, which SharedPreferences treats as removing
        // the key.
        editor.putString(key, value);
        return Unit.INSTANCE;
    }

    public StringEditorAction(String key, String value) {
        super(1);
        this.key = key;
        this.value = value;
    }
}
