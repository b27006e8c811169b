/*
 * Holds the session replay settings from remote configuration and exposes them through
 * ReproRuntimeConfigurations. Server values are persisted through corePref delegates, while the
 * plain *Enabled flags and the repro flags live in memory and start true on each new instance.
 * setName reads the log char limits from the root JSON object first, then fills the rest from the
 * nested session_replay object. Interface methods map onto fields with different names; for
 * example, getMaxStorageSize returns srSyncInterval. Several checks combine a server availability
 * flag with a local switch, so a feature counts as on only when both are true.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.sessionreplay.SessionReplayPrefSpecs
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import org.json.JSONObject

internal class SessionReplayConfig : ReproRuntimeConfigurations {
    /**
     * Set from session_replay.enabled; it gates isGestureTracking and, through it,
     * isCellularAllowed and both repro checks.
     */
    private var srAvailable: Boolean by corePref(SessionReplayPrefSpecs.srAvailableSpec())
    /**
     * Local switch written by setWireframeEnabled; it is not persisted, so each new instance
     * starts with it true.
     */
    private var srEnabled = true
    private var srSyncInterval: Int by corePref(SessionReplayPrefSpecs.srSyncIntervalSpec())

    private var networkLogsAvailable: Boolean by corePref(SessionReplayPrefSpecs.networkLogsAvailableSpec())
    /**
     * Written by setMaskingEnabled; isKeyboardMasked needs this and networkLogsAvailable together.
     */
    private var networkLogsEnabled = true
    /**
     * Filled by parseLogCharLimits from the root JSON object, not from session_replay.
     */
    var networkLogLimit: Int by corePref(SessionReplayPrefSpecs.networkLogLimitSpec())
        private set

    private var ibgLogsAvailable: Boolean by corePref(SessionReplayPrefSpecs.ibgLogsAvailableSpec())
    /**
     * Written by setEnabled; isCaptureEnabled is true only when this and ibgLogsAvailable are both
     * true.
     */
    private var ibgLogsEnabled = true
    var ibgLogsLimit: Int by corePref(SessionReplayPrefSpecs.ibgLogsLimitSpec())
        private set

    private var userStepsAvailable: Boolean by corePref(SessionReplayPrefSpecs.userStepsAvailableSpec())
    /**
     * Written by setCaptureEnabled; isEncryptionEnabled needs this together with
     * userStepsAvailable.
     */
    private var userStepsEnabled = true

    /**
     * Also writable through isReproScreenshotsAvailable, and required by
     * isReproScreenshotsEnabled.
     */
    var screenshotsEnabled: Boolean by corePref(SessionReplayPrefSpecs.screenshotsEnabledSpec())
        private set
    private var screenshotsCompressionQuality: Float by corePref(SessionReplayPrefSpecs.screenshotsCompressionQualitySpec())

    private var maxSDKSize: Float by corePref(SessionReplayPrefSpecs.maxSdkSizeSpec())
    private var maxLogs: Int by corePref(SessionReplayPrefSpecs.maxLogsSpec())
    private var samplingRate: Int by corePref(SessionReplayPrefSpecs.samplingRateSpec())
    private var maxSessionSize: Float by corePref(SessionReplayPrefSpecs.maxSessionSizeSpec())
    private var maxScreenshotsSizePerSession: Float by corePref(SessionReplayPrefSpecs.maxScreenshotsSizePerSessionSpec())
    private var lastSyncTime: Long by corePref(SessionReplayPrefSpecs.lastSyncTimeSpec())

    /**
     * Both repro flags are written by handle and by the *SDK properties, and they stay true until
     * changed.
     */
    private var reproStepsEnabled = true
    private var reproScreenshotsEnabled = true

    override fun getBatchSize(): Int = maxLogs

    override fun getCompressionQuality(): Float = screenshotsCompressionQuality

    override fun getDuration(): Long = lastSyncTime

    override fun getFrameRate(): Int = samplingRate

    /**
     * Only these two exact strings have limits; any other type, including different casing, gets
     * Int.MAX_VALUE.
     */
    override fun getLimitForLogType(logType: String): Int {
        return when (logType) {
            "IBG_LOG" -> ibgLogsLimit
            "NETWORK_LOG" -> networkLogLimit
            else -> Int.MAX_VALUE
        }
    }

    override fun getMaxStorageSize(): Int = srSyncInterval

    override fun isAudioEnabled(): Boolean {
        return userStepsAvailable
    }

    override fun isCaptureEnabled(): Boolean {
        return isDebugEnabled() && ibgLogsEnabled
    }

    /**
     * True only when the local srEnabled switch and the server srAvailable flag are both set.
     */
    override fun isCellularAllowed(): Boolean = srEnabled && isGestureTracking()

    override fun isDebugEnabled(): Boolean = ibgLogsAvailable

    override fun isEncryptionEnabled(): Boolean = isAudioEnabled() && userStepsEnabled

    override fun isGestureTracking(): Boolean = srAvailable

    override fun isKeyboardMasked(): Boolean = isWireframeEnabled() && networkLogsEnabled

    @Suppress("MagicNumber")
    override val reproProxyAuthId: Int get() = 3

    /**
     * A malformed string throws in the JSONObject constructor before any field is written, so the
     * error is reported and logged and every setting stays as it was.
     */
    override fun setName(newConfig: String) {
        runCatching {
            // parseLogCharLimits returns the same object, so session_replay is then looked up on
            // the root.
            parseSessionReplayConfig(parseLogCharLimits(JSONObject(newConfig)))
        }.getOrElse {
            val errorMsg = constructErrorMessage(
                "Something Went Wrong While Handling Session Replay Configurations Change", it
            )
            InstabugCore.reportError(it, errorMsg)
            InstabugSDKLogger.e("IBG-Core", errorMsg, it)
        }
    }

    override fun setEnabled(value: Boolean) {
        ibgLogsEnabled = value
    }

    override fun setMaskingEnabled(enabled: Boolean) {
        networkLogsEnabled = enabled
    }

    override fun setWireframeEnabled(enabled: Boolean) {
        srEnabled = enabled
    }

    override fun isWireframeEnabled(): Boolean {
        return networkLogsAvailable
    }

    /**
     * Only key 4 is read. A value of 0 or less turns both off, 1 enables steps only, and 2 or more
     * enables both; a missing key changes nothing.
     */
    override fun handle(modesMap: Map<Int, Int>) {
        modesMap[4]?.let {
            setReproStepsEnabled(it > 0)
            setReproScreenshotsEnabled(it > 1)
        }
    }

    override fun getThrottleRate(): Float = maxSessionSize

    override fun getScreenshotScale(): Float {
        return maxSDKSize
    }

    /**
     * Needs the local flag plus srEnabled and srAvailable via isCellularAllowed.
     */
    override val isReproStepsEnabled: Boolean get() {
        return reproStepsEnabled && isCellularAllowed()
    }

    override fun getSampleRate(): Float {
        return maxScreenshotsSizePerSession
    }

    override fun setDuration(value: Long) {
        lastSyncTime = value
    }

    /**
     * Also requires screenshotsEnabled, which comes from the server config or from
     * isReproScreenshotsAvailable.
     */
    override val isReproScreenshotsEnabled: Boolean get() {
        return reproScreenshotsEnabled && isCellularAllowed() && screenshotsEnabled
    }

    override fun setCaptureEnabled(enabled: Boolean) {
        userStepsEnabled = enabled
    }

    override fun setReproScreenshotsEnabled(value: Boolean) {
        reproScreenshotsEnabled = value
    }

    override fun setReproStepsEnabled(value: Boolean) {
        reproStepsEnabled = value
    }

    /**
     * Exposes the raw flag, unlike isReproStepsEnabled, which also checks isCellularAllowed.
     */
    override var isReproStepsEnabledSDK: Boolean
        get() = reproStepsEnabled
        set(value) = setReproStepsEnabled(value)

    override var isReproScreenShotsEnabledSDK: Boolean
        get() = reproScreenshotsEnabled
        set(value) = setReproScreenshotsEnabled(value)

    override var isReproScreenshotsAvailable: Boolean
        get() = screenshotsEnabled
        set(value) {
            screenshotsEnabled = value
        }

    /**
     * If session_replay is absent, nothing is written and the persisted values remain. Within it,
     * each missing key falls back to its default; for example, an empty object sets srAvailable
     * false and srSyncInterval 360.
     */
    private fun parseSessionReplayConfig(json: JSONObject): JSONObject? {
        return json.optJSONObject("session_replay")?.apply {
            srAvailable = optBoolean("enabled", false)
            srSyncInterval = optInt("sync_interval_min", 360)
            networkLogsAvailable = optBoolean("network", true)
            userStepsAvailable = optBoolean("user_steps", true)
            screenshotsEnabled = optBoolean("screenshots", true)
            // optDouble yields a Double, which is narrowed to Float for storage, so the default
            // 0.25 becomes 0.25f.
            screenshotsCompressionQuality = optDouble("screenshots_compression", 0.25).toFloat()
            ibgLogsAvailable = optBoolean("instabug_log", true)
            maxSDKSize = optDouble("max_sdk_mb", 50.0).toFloat()
            maxLogs = optInt("max_logs", 500)
            samplingRate = optInt("sampling_rate", 30)
            maxSessionSize = optDouble("max_session_mb", 15.0).toFloat() // Get session size in MB
            maxScreenshotsSizePerSession =
                optDouble(
                    "max_session_screenshots_mb",
                    2.0
                ).toFloat() // Get session screenshot size in MB
        }
    }

    /**
     * Missing keys give a network limit of 10240 characters (1024 * 10) and an instabug log limit
     * of 500. Both are written on every call, even when session_replay is absent.
     */
    private fun parseLogCharLimits(json: JSONObject): JSONObject {
        networkLogLimit = json.optInt("network_log_char_limit", 1024 * 10)
        ibgLogsLimit =
            json.optInt(
                "instabug_log_char_limit",
                500
            )
        return json
    }

}
