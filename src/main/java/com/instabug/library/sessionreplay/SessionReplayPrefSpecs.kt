/*
 * Each function builds a new key-default Pair on every call; the default's literal fixes the type,
 * so Boolean, Int, Float and Long specs differ only by literal suffix, and dropping one changes
 * the Pair's type.
 */
package com.instabug.library.sessionreplay

/**
 * The core-preference keys of session replay's settings, each with the value it has until the
 * features response sets it.
 */
internal object SessionReplayPrefSpecs {
    fun srAvailableSpec() = "session_replay_enabled" to false

    fun srSyncIntervalSpec() = "session_replay_sync_interval_min" to 360

    fun networkLogsAvailableSpec() = "session_replay_network" to true

    /**
     * The default works out to 10240.
     */
    fun networkLogLimitSpec() = "session_replay_network_limit" to 1024 * 10

    fun ibgLogsAvailableSpec() = "session_replay_instabug_log" to true

    fun ibgLogsLimitSpec() = "session_replay_instabug_log_limit" to 500

    fun userStepsAvailableSpec() = "session_replay_user_steps" to true

    fun screenshotsEnabledSpec() = "session_replay_screenshots" to true

    /**
     * The default is a Float fraction, so the f suffix is needed.
     */
    fun screenshotsCompressionQualitySpec() = "session_replay_screenshots_compression" to 0.25f

    fun maxSdkSizeSpec() = "session_replay_max_sdk_mb" to 50f

    fun maxLogsSpec() = "session_replay_max_logs" to 500

    fun samplingRateSpec() = "session_replay_sampling_rate" to 30

    fun maxSessionSizeSpec() = "session_replay_max_session_mb" to 15f

    fun maxScreenshotsSizePerSessionSpec() = "session_replay_max_session_screenshots_mb" to 2f

    /**
     * The 0L keeps this pair typed Long rather than Int.
     */
    fun lastSyncTimeSpec() = "session_replay_last_sync_time" to 0L
}
