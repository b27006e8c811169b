package common;

import android.content.Context;

/**
 * Switch for a reduced start: when enabled, the application only sets this up and skips its full
 * start. Off in this build.
 */
public class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private static Context context;
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public static void setup(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
