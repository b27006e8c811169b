package com.instabug.crash.diagnostics;

import kotlin.jvm.functions.Function0;

/**
 * Whether crashes are reported now: the crash configuration's reporting flag (available from the
 * features response and enabled by the app).
 */
final class CrashReportingPredicate implements Function0<Boolean> {
    static final CrashReportingPredicate INSTANCE = new CrashReportingPredicate();

    private CrashReportingPredicate() {
    }

    @Override
    public Boolean invoke() {
        return com.instabug.crash.di.a.b().c();
    }
}
