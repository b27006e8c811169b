/*
 * Holds the bg_anr_availability key paired with its default value, true.
 */
package com.instabug.bganr;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class BgAnrFeatures {
    private static final Pair<String, Boolean> availabilityFlag = TuplesKt.to("bg_anr_availability", Boolean.TRUE);

    public static final Pair<String, Boolean> getAvailabilityFlag() {
        return availabilityFlag;
    }
}
