/*
 * Carries no state; the public constructor that takes a DefaultConstructorMarker only calls the
 * private empty constructor.
 */
package com.instabug.crash.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashSettingsHelper {
    private CrashSettingsHelper() {
    }

    public CrashSettingsHelper(DefaultConstructorMarker marker) {
        this();
    }
}
