/*
 * Gives calendar fields for an instant read from a Bundle, optionally shifted by a minute offset.
 */
package o;

import android.os.Bundle;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeFields {

    private Calendar calendar;

    public TimeFields(Bundle bundle) {
        calendar = Calendar.getInstance();

        if (bundle != null && bundle.containsKey("value")) {
            // Applied before the offset, so the shift acts on this instant; without "value", the
            // current time is used.
            setTime(bundle.getLong("value"));
        }

        if (bundle != null && bundle.containsKey("timeZoneOffsetInMinutes")) {
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The zone is set to GMT and the instant is moved by the offset, so GMT fields show
            // that offset's wall-clock time: 330 minutes adds 19,800,000 ms. The offset may be
            // stored as an int or a long; getInt falls back to the long value.
            calendar.add(Calendar.MILLISECOND, bundle.getInt("timeZoneOffsetInMinutes",
                    (int) bundle.getLong("timeZoneOffsetInMinutes")) * 60000);
        }
    }

    public void setTime(long value) {
        calendar.setTimeInMillis(value);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Zero-based, so January is 0.
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     *
     * @return : value between 0 to 23.
     */
    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     *
     * @return : value between 0 to 59
     */
    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }
}
