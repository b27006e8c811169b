package o;

import android.app.Application;

/**
 * The companion widget's controller: the application it is attached to and whether it shows.
 */
public final class CompanionWidgetController {
    public static final CompanionWidgetController Instrument = new CompanionWidgetController();

    private static Application application;
    private static volatile boolean visible = true;

    private CompanionWidgetController() {
    }

    public static void valueOf(Application app) {
        application = app;
    }

    public static void setVisible(boolean show) {
        visible = show;
    }

    public boolean isAttached() {
        return application != null;
    }

    public boolean isVisible() {
        return visible;
    }
}
