package app.util

import android.content.Context
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Turns a server date ("yyyy-MM-dd HH:mm:ss", e.g. comment_date) into display text.
 */
object DateConverter {

    /**
     * Date and time in the locale of the context. Text in another format is returned unchanged.
     */
    @JvmStatic
    fun formatDate(context: Context, date: String?): String {
        if (date == null) return ""
        val parsed = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        } ?: return date
        return DateUtils.formatDateTime(
            context,
            parsed.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        )
    }
}
