/*
 * Guard for an unsupported super call with default arguments: throws UnsupportedOperationException
 * for any non-null argument and returns quietly for null.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class HalfFloat {
    public static void checkSuperCall(Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onExperimentsFetched");
        }
    }
}
