/*
 * A stateless singleton function that turns an exit reason, passed as Object, into a calibration
 * event by handing it to DiagnosticsEventListener.createCalibrationEvent.
 */
package com.instabug.commons.diagnostics;

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent;

import kotlin.jvm.functions.Function1;

/** An internal exit reason to the calibration event that counts it. */
final class DiagnosticEventMapper implements Function1<Object, CalibrationDiagnosticEvent> {
    static final DiagnosticEventMapper INSTANCE = new DiagnosticEventMapper();

    private DiagnosticEventMapper() {
    }

    @Override
    public CalibrationDiagnosticEvent invoke(Object internalReason) {
        // The cast expects a boxed Integer; any other argument type throws ClassCastException.
        return DiagnosticsEventListener.createCalibrationEvent((Integer) internalReason);
    }
}
