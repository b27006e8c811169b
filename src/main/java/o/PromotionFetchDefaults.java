/*
 * Fills in default arguments for onPromotionFetchComplete before calling the listener, using a bit
 * mask that marks which arguments the caller left out.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.app.dream11.offer.MyPromotionView;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class PromotionFetchDefaults {
    // Uses true for the second argument when its bit is set in the mask
    public static void onPromotionFetchComplete$default(MyPromotionView.PromotionFetchListener callback, boolean success, boolean update, int mask, Object handler) {
        // A non-null handler marks a super call, and this method rejects it.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPromotionFetchComplete");
        }
        // For example, mask 2 forces update to true whatever was passed, while mask 0 or 1 keeps
        // the value passed in.
        if ((mask & 2) != 0) {
            update = true;
        }
        callback.onPromotionFetchComplete(success, update);
    }
}
