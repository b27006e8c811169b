/*
 * Holds one static helper that hands a RecommendedProfile, along with its parameter name, to
 * ExpressionChecks.InstrumentAction.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "")
public final class invokeItem {
    public static void checkNotNull(RecommendedProfile recommendedProfile) {
        ExpressionChecks.InstrumentAction(recommendedProfile, "recommendedProfile");
    }
}
