package com.instabug.crash.configurations;

import o.reportBackStackChanged;

public final class CrashConfigurationsHelper {
    private CrashConfigurationsHelper() {
    }

    /**
     * The marker is never read; this only delegates to the private constructor.
     */
    public CrashConfigurationsHelper(reportBackStackChanged marker) {
        this();
    }
}
