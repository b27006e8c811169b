/*
 * Holds two shared preference key/default pairs behind one singleton: the crash-diagnostics
 * availability flag, defaulting to true, and the exit-info time baseline, defaulting to -1L, which
 * the listener reads.
 */
package com.instabug.commons.diagnostics;

import kotlin.Pair;

import kotlin.TuplesKt;

public final class DiagnosticsKeys {

    public static final DiagnosticsKeys instance = new DiagnosticsKeys();

    private static final Pair crashDiagnosticsAvailable =
            TuplesKt.to("is_crash_diagnostics_available", Boolean.TRUE);

    private static final Pair exitInfoTimeBaseline = new Pair<>("os_exit_info_time_baseline", -1L);

    private DiagnosticsKeys() {
    }

    public final Pair getCrashDiagnosticsAvailable() {
        return crashDiagnosticsAvailable;
    }

    public final Pair getExitInfoTimeBaseline() {
        return exitInfoTimeBaseline;
    }
}
