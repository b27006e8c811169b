/*
 * Holds no state or methods; the public constructor takes a Kotlin DefaultConstructorMarker and
 * only calls the private empty one.
 */
package com.instabug.crash.configurations;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashConfigurationsHelper {
    private CrashConfigurationsHelper() {
    }

    public CrashConfigurationsHelper(DefaultConstructorMarker marker) {
        this();
    }
}
