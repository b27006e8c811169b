package common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The time of day a chat message shows, such as "9:05 PM" (or "21:05" on a 24-hour clock), in the device's zone. */
public final class TimestampFormatter {
    private TimestampFormatter() {
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat(ClockUtils.is24Hour() ? "HH:mm" : "h:mm a", Locale.ENGLISH).format(new Date(millis));
    }
}
