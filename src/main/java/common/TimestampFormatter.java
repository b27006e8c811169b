package common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The time of day a chat message shows, such as "9:05 PM", in the device's zone. */
public final class TimestampFormatter {
    private TimestampFormatter() {
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(new Date(millis));
    }
}
