package o;

import android.icu.text.DisplayContext;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * UTC date formats for DateFormatHelper: the year-month-day skeleton and the month-day skeleton
 * of the ICU formatter (API 24 and later), and the medium java.text format for older versions;
 * and the empty UTC calendar WeekdayAdapter reads its week from.
 */
final class CalendarUtils {

    private CalendarUtils() {
    }

    static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }

    static android.icu.text.DateFormat getDateFormat(Locale locale) {
        return skeletonFormat("yMMMd", locale);
    }

    static android.icu.text.DateFormat getCompatDateFormat(Locale locale) {
        return skeletonFormat("MMMd", locale);
    }

    static DateFormat getLegacyDateFormat(Locale locale) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static android.icu.text.DateFormat skeletonFormat(String skeleton, Locale locale) {
        android.icu.text.DateFormat format = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
        return format;
    }
}
