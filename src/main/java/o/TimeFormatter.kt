package o

import android.text.format.DateUtils

/** A message time as the request list shows it, relative to now ("5 minutes ago"). */
object TimeFormatter {
    @JvmStatic
    fun format(time: Long): String =
        DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
