/*
 * Gives an editable text field the same font handling as CustomButton, reading the index from
 * editTextAttrs. Each constructor calls initFont after the superclass has set the view up, so the
 * chosen typeface replaces whatever the base class applied.
 */
package ir.zendetro.studio.cinema.widget

import android.content.Context
import android.util.AttributeSet
import app.fonts.TypefaceProvider
import app.ui.styles.AttrIds
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText : AppCompatEditText {
    constructor(context: Context) : super(context) {
        initFont(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initFont(context, attrs)
    }

    // Applies the font chosen by the view's font attribute
    private fun initFont(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, AttrIds.editTextAttrs)
        // DEFAULT_FLAG is both the attribute's index in editTextAttrs and its fallback value.
        val typefaceIndex = styledAttributes.getInt(DEFAULT_FLAG, DEFAULT_FLAG)
        if (!isInEditMode) {
            typeface = TypefaceProvider.getTypeface(context, typefaceIndex)
        }
        // The TypedArray must be recycled after its last read and must not be touched afterwards.
        styledAttributes.recycle()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
