/*
 * Filters messages against the level configured in SystemSettings, formats each kept message with
 * a chain of bracketed prefixes, appends the line to the caller's list and then tells the LogSink
 * which level was logged. The tag and session id are mutable and change the prefixes of every
 * later message. The name fixed at construction also decides whether the level and the "[Conviva]"
 * prefixes appear at all.
 */
package internal;

import com.conviva.api.SystemSettings;

import java.util.List;

public class CachingLogger implements TaggedLogger {
    /**
     * Stays 0 until setSessionId is called; any value of 0 or below leaves out the "sid=" prefix.
     */
    int sessionId;
    String tag;
    LogSink appContext;
    ClientTimer clientTimer;
    SystemSettings conf;
    /**
     * The constructor stores the list reference it receives, so formatted lines land in the
     * caller's list. This class never removes them.
     */
    List<String> logCache;
    String name;

    public CachingLogger(LogSink appContext, ClientTimer clientTimer, SystemSettings systemSettings, List<String> list, String name) {
        this.appContext = appContext;
        this.clientTimer = clientTimer;
        this.conf = systemSettings;
        this.logCache = list;
        this.name = name;
    }

    public void debug(String message) {
        log(message, SystemSettings.LogLevel.DEBUG);
    }

    public void info(String message) {
        log(message, SystemSettings.LogLevel.INFO);
    }

    public void warning(String message) {
        log(message, SystemSettings.LogLevel.WARNING);
    }

    @Override
    public void error(String message) {
        log(message, SystemSettings.LogLevel.ERROR);
    }

    public void log(String message, SystemSettings.LogLevel logLevel) {
        boolean shouldLog;
        // A message is kept when its level is at or above conf.logLevel, in the order DEBUG, INFO,
        // WARNING, ERROR. For example, with conf INFO, debug() is dropped and warning() is kept. A
        // conf level of NONE drops everything, and a message logged at NONE is never kept.
        switch (logLevel) {
            case NONE:
                shouldLog = false;
                break;
            case DEBUG:
                shouldLog = this.conf.logLevel == SystemSettings.LogLevel.DEBUG;
                break;
            case INFO:
                shouldLog = this.conf.logLevel == SystemSettings.LogLevel.DEBUG || this.conf.logLevel == SystemSettings.LogLevel.INFO;
                break;
            case WARNING:
                shouldLog = this.conf.logLevel == SystemSettings.LogLevel.DEBUG || this.conf.logLevel == SystemSettings.LogLevel.INFO || this.conf.logLevel == SystemSettings.LogLevel.WARNING;
                break;
            case ERROR:
                shouldLog = this.conf.logLevel == SystemSettings.LogLevel.DEBUG || this.conf.logLevel == SystemSettings.LogLevel.INFO || this.conf.logLevel == SystemSettings.LogLevel.WARNING || this.conf.logLevel == SystemSettings.LogLevel.ERROR;
                break;
            default:
                shouldLog = false;
                break;
        }
        if (shouldLog) {
            this.logCache.add(format(message, logLevel));
            // The sink gets only the level, and it is called after the line is already in the
            // cache.
            this.appContext.onLogged(logLevel);
        }
    }

    private String addTag(String message) {
        String currentTag = this.tag;
        return (currentTag == null || currentTag.isEmpty()) ? message : "[" + this.tag + "] " + message;
    }

    public String addName(String message) {
        String currentName = this.name;
        return (currentName == null || currentName.isEmpty()) ? message : "[" + this.name + "] " + message;
    }

    private String addConvivaPrefix(String message) {
        String currentName = this.name;
        // The fixed prefix depends on name being non-null and non-empty. It does not depend on the
        // tag.
        return (currentName == null || currentName.isEmpty()) ? message : "[Conviva] " + message;
    }

    private String addTimestamp(String message) {
        // The timer value is divided by 1000 and shown with two decimals, so 12340 becomes
        // "[12.34]". String.format uses the default locale, which decides the decimal separator.
        return "[" + String.format("%.2f", Double.valueOf(this.clientTimer.getTime() / 1000.0d)) + "] " + message;
    }

    private String addLevel(String message, SystemSettings.LogLevel logLevel) {
        String label = levelName(logLevel);
        String currentName = this.name;
        // The level label is added only when name is non-null and non-empty, just like the
        // "[Conviva]" prefix.
        return (currentName == null || currentName.isEmpty()) ? message : "[" + label + "] " + message;
    }

    private String addSessionId(String message) {
        return this.sessionId > 0 ? "sid=" + this.sessionId + " " + message : message;
    }

    public void setSessionId(int i) {
        this.sessionId = i;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    private String format(String message, SystemSettings.LogLevel logLevel) {
        // The innermost call runs first, so the outermost prefix ends up leftmost. Take name "P",
        // tag "T", sid 7, INFO and timer 12340: the result is "[Conviva] [12.34] [INFO] [P] [T]
        // sid=7 msg". With an empty name it is "[12.34] [T] sid=7 msg".
        return addConvivaPrefix(addTimestamp(addLevel(addName(addTag(addSessionId(message))), logLevel)));
    }

    private static String levelName(SystemSettings.LogLevel logLevel) {
        String label;
        switch (logLevel) {
            case DEBUG:
                label = "DEBUG";
                break;
            case NONE:
                label = "NONE";
                break;
            case INFO:
                label = "INFO";
                break;
            case WARNING:
                label = "WARNING";
                break;
            case ERROR:
                label = "ERROR";
                break;
            // Any value not listed gives an empty label.
            default:
                label = "";
                break;
        }
        return label;
    }
}
