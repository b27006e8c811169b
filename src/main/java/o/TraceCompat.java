/*
 * Marks Android systrace sections and does nothing below API 18, where Trace is unavailable; each
 * beginSection needs a matching endSection on the same thread.
 */
package o;

import android.os.Build;
import android.os.Trace;

public final class TraceCompat {
    public static void beginSection(String str) {
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.beginSection(str);
        }
    }

    public static void endSection() {
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.endSection();
        }
    }
}
