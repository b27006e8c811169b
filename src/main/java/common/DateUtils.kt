package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date formatting for chat rows. */
object DateUtils {
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
