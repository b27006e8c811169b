/*
 * Turns a count of seconds into zero-padded "HH:MM:SS", prefixed by "DD/" only when at least one
 * whole day is present. For example, 3725 gives "01:02:05", and 90061 gives 1 day, 1 hour, 1
 * minute and 1 second, so "01/01:01:01".
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

public final class DurationFormatter {
    public static final String formatDuration(int seconds) {
        int days = seconds / 86400;
        String dayPart = Intrinsics.stringPlus(pad(days), (Object) "/");
        int restOfDay = seconds % 86400;
        int hours = restOfDay / 3600;
        String hourPart = Intrinsics.stringPlus(pad(hours), (Object) ":");
        int restOfHour = restOfDay % 3600;
        int minutes = restOfHour / 60;
        String minutePart = Intrinsics.stringPlus(pad(minutes), (Object) ":");
        int secs = restOfHour % 60;
        StringBuilder append = new StringBuilder().append(days > 0 ? dayPart : "").append(hourPart).append(minutePart).append(pad(secs));
        return append.toString();
    }

    public static final String pad(int i) {
        // Values 0 to 9 gain a leading zero. Values with two or more digits are left unchanged, so
        // 100 days prints as "100".
        return i < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(i)) : String.valueOf(i);
    }
}
