/*
 * Static fallbacks for CodeProvider: isHighCode compares the provider's code with a threshold, and
 * the other three methods return fixed booleans.
 */
package app;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class CodeProviderDefaults {
    public static boolean isHighCode(CodeProvider provider) {
        // The bound is inclusive, so a code of 128 yields true and 127 yields false.
        return provider.getCode() >= 128;
    }

    public static boolean falseByDefault() {
        return false;
    }

    public static boolean trueByDefault() {
        return true;
    }

    public static boolean otherFalseByDefault() {
        return false;
    }
}
