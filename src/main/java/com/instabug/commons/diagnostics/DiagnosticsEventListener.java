/*
 * Reports OS exit diagnostics once the SDK starts, and passes fetched feature settings on to the
 * diagnostics configuration handler. On init, when an application context exists and a guard check
 * passes, exit-info records newer than the stored time baseline are mapped first by
 * ExitInfoMapper, then by DiagnosticEventMapper, and each resulting event goes to the reporter
 * from DiagnosticsLocator. A FeaturesFetched core event hands its response to the config handler,
 * also taken from DiagnosticsLocator. The other lifecycle callbacks only check their argument or
 * do nothing. A static factory builds calibration events from a process delta.
 */
package com.instabug.commons.diagnostics;

import android.content.Context;

import com.instabug.commons.FeatureLifecycleDelegate;
import com.instabug.commons.diagnostics.di.DiagnosticsLocator;
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent;
import com.instabug.commons.diagnostics.event.DiagnosticEvent;
import com.instabug.commons.diagnostics.reporter.DiagnosticsReporter;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import runtime.Validation;

public final class DiagnosticsEventListener implements FeatureLifecycleDelegate {
    @Override
    public void onSdkInit() {
        // Reporting needs a context, so it is skipped entirely when getApplicationContext returns
        // null.
        Context context = Instabug.getApplicationContext();
        if (context != null) {
            reportDiagnostics(context);
        }
    }

    @Override
    public void onCoreEvent(IBGSdkCoreEvent sdkCoreEvent) {
        Validation.checkNotNullParameter(sdkCoreEvent, "sdkCoreEvent");
        // Only FeaturesFetched events are acted on; every other core event is ignored.
        if (sdkCoreEvent instanceof IBGSdkCoreEvent.FeaturesFetched) {
            getConfigHandler().a(((IBGSdkCoreEvent.FeaturesFetched) sdkCoreEvent).getResponse());
        }
    }

    @Override
    public void onContextAvailable(Context context) {
        Validation.checkNotNullParameter(context, "context");

    }

    @Override
    public void onSdkStop() {
    }

    @Override
    public void onContextDestroyed(Context context) {
        Validation.checkNotNullParameter(context, "context");

    }

    @Override
    public void onSdkReset() {
    }

    /**
     * Public entry point that delegates to the private builder below.
     */
    public static final CalibrationDiagnosticEvent createCalibrationEvent(int processDelta) {
        return buildCalibrationEvent(processDelta);
    }

    // Reports the diagnostic events derived from the OS exit info recorded after the stored baseline.
    private final void reportDiagnostics(Context context) {
        // The whole report is skipped when this guard returns false, so no exit info is read and
        // nothing is reported.
        if (!com.instabug.commons.utils.a.a()) {
            return;
        }
        // Kotlin sequence maps are lazy, so each exit-info record is converted by both mappers
        // only when the loop below pulls it, and is reported before the next one is mapped.
        Sequence diagnostics = SequencesKt.map(SequencesKt.map(
                CollectionsKt.asSequence((Iterable)
                        new com.instabug.commons.b().a(context, DiagnosticsKeys.instance.getExitInfoTimeBaseline()).b()),
                ExitInfoMapper.INSTANCE), DiagnosticEventMapper.INSTANCE);

        // The reporter is looked up once and reused for every event in the loop.
        DiagnosticsReporter reporter = DiagnosticsLocator.getReporter();

        Iterator it = diagnostics.iterator();
        while (it.hasNext()) {
            reporter.report((DiagnosticEvent) it.next());
        }
    }

    private static final CalibrationDiagnosticEvent buildCalibrationEvent(int processDelta) {
        return new CalibrationDiagnosticEvent(processDelta);
    }

    /**
     * Looked up from DiagnosticsLocator on each call rather than cached in a field.
     */
    private final com.instabug.commons.configurations.d getConfigHandler() {
        return DiagnosticsLocator.getConfigHandler();
    }
}
