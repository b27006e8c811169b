/*
 * Turns the gap between an end and a start time into remaining-time text, working in whole
 * seconds. Spans of 48 hours or more become whole days, 24 to 47 hours become bare hours, and
 * shorter spans become zero-padded minutes and seconds, either as a clock or with h/m/s units.
 */
package app;

/**
 * Formats the time between two moments in milliseconds as a short text.
 */
public final class DurationFormatter {
    private final int minHoursShown;
    private final int daysThreshold;

    public DurationFormatter() {
        minHoursShown = 24;
        daysThreshold = 48;
    }

    public final String formatRemaining(long endMillis, boolean withSeconds, long startMillis, boolean clockFormat) {
        long secondsBetween = secondsBetween(endMillis, startMillis);
        // Returns null unless the end is at least one full second after the start, because gaps
        // under 1000 ms truncate to 0.
        if (secondsBetween <= 0) {
            return null;
        }
        long secondsPerHour = 3600;
        long hours = secondsBetween / secondsPerHour;
        // For 50 hours, 50/24 gives "2 days". Exactly 48 hours is caught here, so the next check
        // only sees 24 to 47.
        if (hours >= daysThreshold) {
            return (hours / 24) + " days";
        }
        if (hours >= minHoursShown && hours <= daysThreshold) {
            return hours + "h";
        }

        long remainingAfterHours = secondsBetween % secondsPerHour;
        long secondsPerMinute = 60;
        long minutes = remainingAfterHours / secondsPerMinute;
        long remainingSeconds = remainingAfterHours % secondsPerMinute;

        long maxSingleDigit = 9;
        // Values up to 9 get a leading zero, so 5 becomes "05".
        String minutesStr = minutes > maxSingleDigit ? String.valueOf(minutes) : "0" + minutes;
        String secondsStr = remainingSeconds > maxSingleDigit ? String.valueOf(remainingSeconds) : "0" + remainingSeconds;

        if (clockFormat) {
            String hoursStr = hours > maxSingleDigit ? String.valueOf(hours) : "0" + hours;
            return hoursStr + ':' + minutesStr + ':' + secondsStr;
        }

        if (hours > 0) {
            if (withSeconds) {
                return hours + "h " + minutesStr + "m " + secondsStr + 's';
            } else {
                return hours + "h " + minutesStr + 'm';
            }
        }

        if (minutes > 0) {
            return minutesStr + "m " + secondsStr + 's';
        }

        return secondsStr + 's';
    }

    private static long secondsBetween(long a, long b) {
        return (a - b) / 1000;
    }
}
