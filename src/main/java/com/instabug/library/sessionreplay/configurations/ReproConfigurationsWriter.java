package com.instabug.library.sessionreplay.configurations;

/**
 * The session-replay settings set from inside the SDK: the repro steps and screenshots switches,
 * and the character limit each log type is cut to.
 */
public interface ReproConfigurationsWriter {
    void setReproStepsEnabled(boolean enabled);

    void setReproScreenshotsEnabled(boolean enabled);

    int getLimitForLogType(String logType);
}
