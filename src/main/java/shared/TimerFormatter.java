package shared;

import java.util.Locale;

/**
 * Formats the time left until an end time: "2d 5h", "3h 20m", "12m" (with seconds "12m 5s", or
 * "12m 05s" with the seconds format). Under a minute the seconds always show. Null once the end
 * time is reached.
 */
public final class TimerFormatter {

    public String format(long endTimeEpoch, boolean showSeconds, long currentTime, boolean showSecondsWithFormat) {
        long left = (endTimeEpoch - currentTime) / 1000;
        if (left <= 0) {
            return null;
        }
        long days = left / 86400;
        long hours = left % 86400 / 3600;
        long minutes = left % 3600 / 60;
        long seconds = left % 60;
        if (days > 0) {
            return days + "d " + hours + "h";
        }
        String secondsText = String.format(Locale.US, showSecondsWithFormat ? "%02ds" : "%ds", seconds);
        if (hours > 0) {
            return hours + "h " + minutes + "m" + (showSeconds ? " " + secondsText : "");
        }
        if (minutes > 0) {
            return minutes + "m" + (showSeconds ? " " + secondsText : "");
        }
        return seconds + "s";
    }
}
