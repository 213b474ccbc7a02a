package app.fonts

import android.content.Context
import android.graphics.Typeface

/**
 * Maps the fontType index (0-6) of the custom views to a font under assets/fonts. Each font is
 * read once and then cached.
 */
object TypefaceProvider {

    // Index -> asset. The seven indices share three faces: regular, bold and light.
    private val FONTS = arrayOf(
        "fonts/regular.ttf",
        "fonts/bold.ttf",
        "fonts/light.ttf",
        "fonts/regular.ttf",
        "fonts/bold.ttf",
        "fonts/light.ttf",
        "fonts/bold.ttf"
    )

    private val cache = HashMap<String, Typeface>()

    // An index outside 0-6 gets the regular face.
    @JvmStatic
    fun getTypeface(context: Context, index: Int): Typeface {
        val path = FONTS.getOrElse(index) { FONTS[0] }
        synchronized(cache) {
            return cache.getOrPut(path) { Typeface.createFromAsset(context.assets, path) }
        }
    }
}
