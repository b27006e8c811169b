/*
 * Static helpers that return null as the default listener and as the default byte array.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class DefaultsHolder {

    public static ChangeListener defaultListener() {
        return null;
    }

    public static byte[] defaultBytes() {
        return null;
    }
}
