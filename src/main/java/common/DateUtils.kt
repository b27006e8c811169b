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

/** When a chat mute ends (millis), as the muted notices show it: day, month, year and 12-hour time. */
fun getChatMuteEndTimeString(endTime: Long): String = DateUtils.formatDate(Date(endTime), "dd MMM yyyy, hh:mm a")
