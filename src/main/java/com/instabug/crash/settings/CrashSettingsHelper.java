package com.instabug.crash.settings;

import o.reportBackStackChanged;

public final class CrashSettingsHelper {
    private CrashSettingsHelper() {
    }

    /**
     * The marker is never read; this only delegates to the private constructor.
     */
    public CrashSettingsHelper(reportBackStackChanged marker) {
        this();
    }
}
