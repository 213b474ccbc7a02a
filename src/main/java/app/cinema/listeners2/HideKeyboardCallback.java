/*
 * An ActionCallback that hides the soft keyboard through UiUtils for the EditText it was built
 * with, each time its action fires.
 */
package app.cinema.listeners2;

import android.widget.EditText;

import app.cinema.client.core.callbacks.ActionCallback;
import app.util.UiUtils;

public final class HideKeyboardCallback implements ActionCallback {
    public final EditText editText;

    public HideKeyboardCallback(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onAction() {
        UiUtils.hideKeyboard(editText);
    }
}
