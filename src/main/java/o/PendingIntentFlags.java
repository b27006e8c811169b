package o;

import android.os.Build;

public final class PendingIntentFlags {
    // Adds FLAG_IMMUTABLE on API 23 and above.
    public static final int immutableFlag(int flags) {
        // Below API 23 the flags pass through unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            return 67108864 | flags;
        }
        return flags;
    }
}
