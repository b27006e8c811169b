package o;

import android.app.Application;

import java.util.List;

/**
 * Single shared instance; the private constructor prevents others.
 */
public final class DefaultCompanionWidget implements CompanionWidget {
    public static final DefaultCompanionWidget INSTANCE = new DefaultCompanionWidget();

    private DefaultCompanionWidget() {
    }

    /**
     * Hands the application to setDimensionRatio.
     */
    public static void init(Application application, List<? extends Object> modules) {
        ExpressionChecks.InstrumentAction((Object) application, "application");
        ExpressionChecks.InstrumentAction((Object) modules, "modules");
        setDimensionRatio setdimensionratio = setDimensionRatio.Instrument;
        setDimensionRatio.valueOf(application);
    }

    @Override
    public setDimensionRatio getRatio() {
        return setDimensionRatio.Instrument;
    }

    /**
     * Forwards the flag to setDimensionRatio; this class keeps no state of its own.
     */
    public static void setEnabled(boolean enabled) {
        setDimensionRatio setdimensionratio = setDimensionRatio.Instrument;
        setDimensionRatio.InstrumentAction(enabled);
    }

    @Override
    public CompanionWidgetState getStatus() {
        return CompanionWidgetState.InstrumentAction;
    }
}
