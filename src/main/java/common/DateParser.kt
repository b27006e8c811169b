package common

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Parses server dates (UTC) to epoch milliseconds; an unparsable or missing date gives 0. */
object DateParser {
    @JvmStatic
    fun parseToMillis(pattern: String, date: String?): Long {
        if (date.isNullOrEmpty()) return 0L
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(date)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
