/*
 * Turns millisecond timestamps into text with date formats taken from CalendarUtils. On Android N
 * and later the modern or compat format is used, and before that the legacy one. The two methods
 * without a locale use the default locale.
 */
package o;

import android.os.Build;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;

public class DateFormatHelper {

  static String formatDate(final long timeMilliseconds) {
    return formatWithLocaleCompat(timeMilliseconds, Locale.getDefault());
  }

  public static String formatDateTime(final long timeMilliseconds) {
    // The UTC flag keeps the output the same on any device time zone, and FORMAT_NO_MONTH_DAY
    // leaves out the day, so only the month and year show.
    return DateUtils.formatDateTime(
      null,
      timeMilliseconds,
      DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_UTC);
  }

  static String formatDefault(final long timeMilliseconds) {
    return formatWithLocale(timeMilliseconds, Locale.getDefault());
  }

  static String formatWithLocale(final long timeMilliseconds, final Locale pickedLocale) {
    // The platform version picks the formatter at each call, so one binary serves both old and new
    // devices.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
      CalendarUtils.getDateFormat(pickedLocale).format(new Date(timeMilliseconds))
      : CalendarUtils.getLegacyDateFormat(pickedLocale).format(new Date(timeMilliseconds));
  }

  static String formatWithLocaleCompat(final long timeMilliseconds, final Locale pickedLocale) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
      CalendarUtils.getCompatDateFormat(pickedLocale).format(new Date(timeMilliseconds))
      : CalendarUtils.getLegacyDateFormat(pickedLocale).format(new Date(timeMilliseconds));
  }

}
