/*
 * Gates android.util.Log output behind an on/off switch and a minimum level. Nothing prints until
 * setEnabled(true), except calls that pass logOverride as true.
 */
package common;

import android.util.Log;

public class LogPrinter implements LevelLogger{
    private boolean loggerphere = false;
    private int min_log_level = Log.VERBOSE;


    public boolean isLoggable(int level) {
        // Both conditions must hold. With min_log_level at VERBOSE, Log.DEBUG passes the level
        // test, so the switch decides.
        return (min_log_level <= level && loggerphere);
    }

    public void checkInfo() {
        isLoggable(Log.INFO);
    }

    @Override
    public void probeError() {
        isLoggable(Log.ERROR);
    }

    @Override
    public void probeTag(String Tag, String Msg) {
        checkInfo();
    }
    @Override
    public void setEnabled(Boolean enabled) {
        this.loggerphere = enabled;
    }


    @Override
    public void logMessage(int level, String tag, String message) {
        logMessage(level, tag, message, false);
    }

    public void logMessage(int level, String tag, String message, boolean logOverride) {
        if (logOverride || isLoggable(level)) {
            Log.println(level, tag, message);
        }
    }

}
