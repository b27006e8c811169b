/*
 * Static date helpers built on SimpleDateFormat and Calendar: parsing and formatting in GMT or the
 * default zone, calendar-day tests in the default zone, and reads and writes of the server clock
 * held by ServerTimeKeeper. Failures are absorbed rather than thrown: parseGmt and parseLocal give
 * 0, parseDate gives the current Date, secondsFromServerTime gives 0, and formatSafe, formatDate
 * and formatDayMonth give an empty string. Each call creates its own formatter, so no formatter is
 * shared between threads.
 */
package o;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    private static String defaultPattern = "";
    /**
     * Only parseDate reports through this logger; the other parsers print the stack trace.
     */
    private static TaggedErrorLogger logger = new TaggedErrorLogger(DateTimeUtils.class);

    public static void setDefaultPattern(boolean alternate) {
        defaultPattern = alternate ? "" : "";
    }

    private DateTimeUtils() {
    }

    public static void setServerTime(long serverTimeMs) {
        // Zero and negative values are ignored, so the earlier server time stays in place.
        if (serverTimeMs > 0) {
            ServerTimeKeeper.getInstance().setServerTime(Long.valueOf(serverTimeMs));
        }
    }

    public static long getServerTime() {
        return ServerTimeKeeper.getInstance().now().longValue();
    }

    /**
     * The pattern is read in the default locale while the zone is GMT. An unparseable string gives
     * 0, which is also the epoch itself, so callers cannot tell the two results apart.
     */
    public static long parseGmt(String pattern, String gmtDate) {
        DateFormat formatter = new SimpleDateFormat(pattern);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return formatter.parse(gmtDate).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Locale.US keeps month and day names independent of the device locale. This differs from
     * format below, which also uses the default zone instead of GMT.
     */
    public static String formatGmt(String pattern, long timestampMs) {
        Date d = new Date(timestampMs);
        DateFormat formmater = new SimpleDateFormat(pattern, Locale.US);
        formmater.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formmater.format(d);
    }

    public static String format(String pattern, long timestampMs) {
        Date d = new Date(timestampMs);
        return new SimpleDateFormat(pattern).format(d);
    }

    /**
     * Same as parseGmt but read in the default zone; failure also gives 0.
     */
    public static long parseLocal(String pattern, String dateString) {
        DateFormat formatter = new SimpleDateFormat(pattern);
        try {
            return formatter.parse(dateString).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Failures are sent to logger and replaced by the current time, so the catch branch never
     * returns null.
     */
    public static Date parseDate(String dateString) {
        DateFormat formatter = new SimpleDateFormat("");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return formatter.parse(dateString);
        } catch (Exception e) {
            logger.$values(e);
            return new Date();
        }
    }

    public static String formatWithDefaultPattern(long timestampMs) {
        SimpleDateFormat sdf = new SimpleDateFormat(defaultPattern, Locale.getDefault());
        return sdf.format(new Date(timestampMs));
    }

    /**
     * Compares Calendar fields 1, 2 and 5 (YEAR, MONTH, DAY_OF_MONTH) in the default zone, so
     * 23:59 and 00:01 of the next day count as different days even though they are two minutes
     * apart.
     */
    public static boolean isSameDay(long timestampA, long timestampB) {
        Calendar calA = Calendar.getInstance();
        calA.setTimeInMillis(timestampA);
        Calendar calB = Calendar.getInstance();
        calB.setTimeInMillis(timestampB);
        return calA.get(1) == calB.get(1) && calA.get(2) == calB.get(2) && calA.get(5) == calB.get(5);
    }

    public static boolean isYesterday(long timestampMs) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestampMs);
        Calendar yesterday = Calendar.getInstance();
        // Subtracting one from DAY_OF_MONTH rolls back across month and year ends; on 1 January it
        // gives 31 December of the previous year.
        yesterday.add(5, -1);
        return cal.get(1) == yesterday.get(1) && cal.get(2) == yesterday.get(2) && cal.get(5) == yesterday.get(5);
    }

    /**
     * Today is tested first, then yesterday; any other timestamp goes through a new
     * SimpleDateFormat.
     */
    public static String relativeDay(long timestampMs, String todayLabel, String yesterdayLabel) {
        long now = System.currentTimeMillis();
        if (isSameDay(timestampMs, now)) {
            return todayLabel;
        }
        if (isYesterday(timestampMs)) {
            return yesterdayLabel;
        }
        return new SimpleDateFormat("").format(new Date(timestampMs));
    }

    public static String formatSafe(long timestampMs, String pattern) {
        try {
            return formatDate(new Date(timestampMs), pattern);
        } catch (Exception exception) {
            return "";
        }
    }

    public static String formatDate(Date date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the result is local
     * midnight of the given day; a null argument fails on unboxing.
     */
    public static Long startOfDay(Long timestampMs) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(timestampMs.longValue());
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return Long.valueOf(((calendar.getTime().getTime() / 1000) * 1000L));
    }

    public static String formatDayMonth(long timestampMs) {
        try {
            return new SimpleDateFormat("dd MMM, " + defaultPattern, Locale.getDefault()).format(new Date(timestampMs));
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * Today gives the time in defaultPattern, yesterday gives the fixed English word, and older
     * days go through formatSafe.
     */
    public static String relativeDateLabel(long timestampMs) {
        long now = System.currentTimeMillis();
        if (isSameDay(timestampMs, now)) {
            return formatSafe(timestampMs, defaultPattern);
        }
        if (isYesterday(timestampMs)) {
            return "Yesterday";
        }
        return formatSafe(timestampMs, "");
    }

    /**
     * Integer division truncates toward zero: 5,999 ms after server time gives 5, and 1,500 ms
     * before gives -1. An exception from the clock gives 0.
     */
    public static Long secondsFromServerTime(long timeMs) {
        try {
            return Long.valueOf((timeMs - getServerTime()) / 1000);
        } catch (Exception exception) {
            return Long.valueOf(0L);
        }
    }

    /**
     * endOfDay is set to today's local midnight, so any timestamp from midnight onward, including
     * future ones, gives false.
     */
    public static boolean isBeforeToday(long timestampMs) {
        Calendar endOfDay = Calendar.getInstance();
        endOfDay.set(11, 0);
        endOfDay.set(12, 0);
        endOfDay.set(13, 0);
        endOfDay.set(14, 0);
        return timestampMs < endOfDay.getTimeInMillis();
    }
}
