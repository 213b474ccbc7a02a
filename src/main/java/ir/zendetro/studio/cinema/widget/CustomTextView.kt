package ir.zendetro.studio.cinema.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.fonts.TypefaceProvider
import app.ui.styles.AttrIds
import androidx.appcompat.widget.AppCompatTextView

@SuppressLint("AppCompatCustomView")
class CustomTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initFont(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFont(context, attrs)
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        initFont(context, set)
    }

    // Applies the font chosen by the view's font attribute
    private fun initFont(context: Context, set: AttributeSet?) {
        val array = context.obtainStyledAttributes(set, AttrIds.attrsSet3)
        // DEFAULT_FLAG is both the attribute's index in attrsSet3 and its fallback value.
        val typefaceIndex = array.getInt(DEFAULT_FLAG, DEFAULT_FLAG)
        // The layout preview keeps the default typeface. TypefaceProvider is only called outside
        // edit mode.
        if (!isInEditMode) {
            typeface = TypefaceProvider.getTypeface(context, typefaceIndex)
            typeface = typeface
        }
        // The attribute array is recycled in every case, including edit mode.
        array.recycle()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
