/*
 * Builds a DesignTool over access$1002. A static helper passes each dependency to
 * ExpressionChecks.InstrumentAction with its name. It then combines the consent provider, two
 * Connect objects made from the context, and a setTranslationVelocity over the file handler,
 * executor and logger into a setScaleVelocity. That object goes to super with a new access$1700,
 * the file handler and the logger.
 */
package o;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class hasCustomData extends DesignTool<access$1002> {
    public hasCustomData(Context appContext, SetBias trackingConsentProvider, ExecutorService executorService, VelocityMatrix fileHandler, access$1200 internalLogger) {
        // Java allows no statements before super(), so this work runs in a static call used as its
        // argument.
        super(createOrchestrator(appContext, trackingConsentProvider, executorService, fileHandler, internalLogger), new access$1700(), fileHandler, internalLogger);
    }

    // Checks the arguments and builds the first super argument before the superclass is constructed.
    private static debug createOrchestrator(Context appContext, SetBias trackingConsentProvider, ExecutorService executorService, VelocityMatrix fileHandler, access$1200 internalLogger) {
        ExpressionChecks.InstrumentAction(appContext, "context");
        ExpressionChecks.InstrumentAction(trackingConsentProvider, "consentProvider");
        ExpressionChecks.InstrumentAction(executorService, "executorService");
        ExpressionChecks.InstrumentAction(fileHandler, "fileHandler");
        ExpressionChecks.InstrumentAction(internalLogger, "internalLogger");
        Connect connect = new Connect(setUpRect.Instrument.toString(appContext));
        Connect connect2 = new Connect(setUpRect.Instrument.valueOf(appContext));
        getActionType returns = new setTranslationVelocity(fileHandler, executorService, internalLogger);
        return new setScaleVelocity(trackingConsentProvider, connect, connect2, returns);
    }
}
