/*
 * Static flag whose enabled check returns false on every call.
 */
package app;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "")
public final class SynthesizedFlag {
    public static boolean enabled() {
        return false;
    }
}
