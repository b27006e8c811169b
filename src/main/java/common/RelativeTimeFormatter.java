package common;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * "5 minutes ago" style text for a past time, relative to now.
 */
public final class RelativeTimeFormatter {

    private RelativeTimeFormatter() {
    }

    public static CharSequence format(long time, Context context) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }
}
