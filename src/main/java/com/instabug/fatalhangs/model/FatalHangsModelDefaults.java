/*
 * Holds no state; FatalHangIncident's static initializer creates one through the marker
 * constructor, which only delegates to the private one.
 */
package com.instabug.fatalhangs.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FatalHangsModelDefaults {
    private FatalHangsModelDefaults() {
    }

    public FatalHangsModelDefaults(DefaultConstructorMarker changed) {
        this();
    }
}
