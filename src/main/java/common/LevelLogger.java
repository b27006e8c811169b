package common;

/**
 * The logger LogPrinter implements: lines at an android.util.Log level, switched on and off as a
 * whole. (The first commit names it Logger, the name the app's debug log common.Logger has here.)
 */
public interface LevelLogger {
    void probeError();

    void probeTag(String tag, String message);

    void setEnabled(Boolean enabled);

    void logMessage(int level, String tag, String message);
}
