/*
 * Holds one shared Platform whose logger maps java.util.logging levels onto logcat priorities
 * under the tag "Platform". isAndroid decides from the VM's system properties.
 */
package o;

import android.os.Build;
import android.util.Log;

import java.util.logging.Level;

/**
 * The platform the code runs on: its SDK level and, on Android, a logger writing to logcat.
 */
public final class Platform {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    private static final Platform INSTANCE = new Platform();

    public final Logger logger = new Logger() {
        @Override
        public void log(Level level, String msg) {
            Log.println(priority(level), "Platform", msg);
        }

        @Override
        public void log(Level level, String msg, Throwable throwable) {
            Log.println(priority(level), "Platform", msg + '\n' + Log.getStackTraceString(throwable));
        }
    };

    private Platform() {
    }

    public static Platform getInstance() {
        return INSTANCE;
    }

    public static boolean isAndroid() {
        // Counts as Android when the VM name is Dalvik or the runtime name contains "android" in
        // any letter case. The empty default keeps a missing property from reaching toLowerCase as
        // null.
        return "Dalvik".equals(System.getProperty("java.vm.name")) || System.getProperty("java.runtime.name", "").toLowerCase(java.util.Locale.US).contains("android");
    }

    private static int priority(Level level) {
        int value = level.intValue();
        // The thresholds are tested from highest down: SEVERE and above give ERROR, WARNING gives
        // WARN, INFO gives INFO, and anything lower, such as FINE, gives DEBUG.
        return value >= Level.SEVERE.intValue() ? Log.ERROR : value >= Level.WARNING.intValue() ? Log.WARN : value >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
    }
}
