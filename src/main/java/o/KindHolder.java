package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class KindHolder {

    /**
     * Calling this loads the class, and its static block then initializes StaticInitTarget.Holder.
     */
    public static void touch() {
    }

    static {
        // Reading the instance forces its class to be initialized.
        StaticInitTarget.Holder instance = StaticInitTarget.Holder.INSTANCE;
    }
}
