/*
 * Passes twelve fields of a TintInfo to a new shouldWrap, and the constructor keeps no reference
 * to that object or to params.
 */
package o;

public final class ExtractorSettings {
    ExtractorSettings(TintInfo params) {
        new shouldWrap(
            params.getSignupData,
            params.ak,
            params.ah$a,
            params.HaptikSDK$c,
            params.values,
            params.ah$b,
            params.Instrument,
            params.valueOf,
            params.HaptikSDK$a,
            params.ak$a,
            params.toString,
            params.ag$a
        );
    }
}
