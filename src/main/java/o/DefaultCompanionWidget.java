/*
 * Singleton CompanionWidget that keeps no state and forwards to CompanionWidgetController. init
 * checks both arguments through ExpressionChecks.InstrumentAction, then hands only the application
 * to CompanionWidgetController.valueOf. getRatio returns the controller's static Instrument field.
 * getStatus returns one fixed CompanionWidgetState constant.
 */
package o;

import android.app.Application;

import java.util.List;

public final class DefaultCompanionWidget implements CompanionWidget {
    /**
     * With the private constructor, INSTANCE is the only object of this class.
     */
    public static final DefaultCompanionWidget INSTANCE = new DefaultCompanionWidget();

    private DefaultCompanionWidget() {
    }

    /**
     * Hands the application to CompanionWidgetController.
     */
    public static void init(Application application, List<? extends Object> modules) {
        ExpressionChecks.InstrumentAction((Object) application, "application");
        ExpressionChecks.InstrumentAction((Object) modules, "modules");
        CompanionWidgetController setdimensionratio = CompanionWidgetController.Instrument;
        // modules goes to the check above but not to the controller.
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
        CompanionWidgetController.setVisible(enabled);
    }

    @Override
    public CompanionWidgetState getStatus() {
        return CompanionWidgetState.InstrumentAction;
    }
}
