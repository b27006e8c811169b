/*
 * Compares the calendar year and day of year in the device's default time zone, so the today and
 * yesterday headers change at local midnight.
 */
package common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Header text for a day of messages: the today label, the yesterday label, or the date itself.
 */
public final class DateHeaderFormatter {

    private DateHeaderFormatter() {
    }

    public static String format(Long time, String today, String yesterday) {
        // A missing time gives an empty header rather than an exception.
        if (time == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        if (sameDay(day, now)) {
            return today;
        }
        // Moving now back one day rolls over the year as needed: on 1 January it becomes 31
        // December of the previous year, and sameDay checks the year too.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, now)) {
            return yesterday;
        }
        // Any older day is shown as a two-digit day, a short month name in the device locale, and
        // a four-digit year.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(day.getTime());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
