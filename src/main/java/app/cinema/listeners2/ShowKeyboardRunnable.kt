/*
 * Brings up the soft keyboard for an EditText when the action fires. It focuses the field, puts
 * the cursor after the last character, then asks InputMethodManager to show input with no flags.
 */
package app.cinema.listeners2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.cinema.client.core.callbacks.ActionCallback

class ShowKeyboardRunnable(private val editText: EditText) : ActionCallback {
    override fun onAction() {
        editText.requestFocus()
        editText.setSelection(editText.text.length)
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}
