/*
 * Describes crash incidents to calibration diagnostics: every instance reports the fixed name
 * "crash" and the shared CrashReportingPredicate.INSTANCE as its no-argument reporting predicate,
 * and both getters return these fields unchanged.
 */
package com.instabug.crash.diagnostics;

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent;

import kotlin.jvm.functions.Function0;

public final class CrashDiagnosticEvent implements CalibrationDiagnosticEvent.IncidentType {
    private final String diagnosticsName = "crash";
    private final Function0 reportingPredicate = CrashReportingPredicate.INSTANCE;

    @Override // com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent.IncidentType
    public final String getDiagnosticsName() {
        return this.diagnosticsName;
    }

    @Override // com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent.IncidentType
    public final Function0 getReportingPredicate() {
        return this.reportingPredicate;
    }
}
