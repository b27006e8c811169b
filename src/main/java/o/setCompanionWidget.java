package o;

import android.app.Application;

import java.util.List;

/**
 * Single shared instance; the private constructor prevents others.
 */
public final class setCompanionWidget implements resetAnchors {
    public static final setCompanionWidget INSTANCE = new setCompanionWidget();

    private setCompanionWidget() {
    }

    /**
     * Hands the application to CompanionWidgetController.
     */
    public static void init(Application application, List<? extends Object> modules) {
        addCancellationSignal.InstrumentAction((Object) application, "application");
        addCancellationSignal.InstrumentAction((Object) modules, "modules");
        CompanionWidgetController setdimensionratio = CompanionWidgetController.Instrument;
        CompanionWidgetController.valueOf(application);
    }

    @Override
    public CompanionWidgetController getRatio() {
        return CompanionWidgetController.Instrument;
    }

    /**
     * Forwards the flag to CompanionWidgetController; this class keeps no state of its own.
     */
    public static void setEnabled(boolean enabled) {
        CompanionWidgetController setdimensionratio = CompanionWidgetController.Instrument;
        CompanionWidgetController.InstrumentAction(enabled);
    }

    @Override
    public resetAnchor getStatus() {
        return resetAnchor.InstrumentAction;
    }
}
