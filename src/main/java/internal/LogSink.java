package internal;

import com.conviva.api.SystemSettings;

/**
 * Told the level of each line CachingLogger has just cached.
 */
public interface LogSink {
    void onLogged(SystemSettings.LogLevel logLevel);
}
