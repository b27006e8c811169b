package o;

import android.os.Trace;

public final class TraceCompat {
    private static void beginSectionInternal(String str) {
        Trace.beginSection(str);
    }

    private static void endSectionInternal() {
        Trace.endSection();
    }

    /**
     * android.os.Trace exists from API 18. On older devices both calls do nothing, so begin and
     * end stay paired.
     */
    public static void beginSection(String str) {
        if (Util.sdkInt >= 18) {
            beginSectionInternal(str);
        }
    }

    public static void endSection() {
        if (Util.sdkInt >= 18) {
            endSectionInternal();
        }
    }
}
