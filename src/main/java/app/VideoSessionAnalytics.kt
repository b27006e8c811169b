/*
 * Posts named video-session events to AnalyticsEventBus, each carrying a map supplied by the
 * caller. The latest session map is kept in sessionData so that later error and generic events can
 * be merged with its values. startSession attaches a fresh ExoPlayer PlaybackStatsListener and
 * posts the start events. sessionUnmonitored and sessionMonitored toggle a flag so that a
 * monitored event only follows an unmonitored one. close posts the end event once and releases the
 * player. Every post requires a non-null listener, which the class only checks and never calls.
 */
package app

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import java.util.HashMap
import java.util.UUID
import internal.PlayerSettings

/**
 * Centralizes event analytics
 */
class VideoSessionAnalytics(player: ExoPlayer?, listener: SessionEventListener?) {
    /**
     * Only compared against null before each post; close() sets it to null, which silences every
     * later report.
     */
    private var listener: SessionEventListener? = null
    private var player: ExoPlayer? = null
    private var statsListener: PlaybackStatsListener? = null
    /**
     * Joins the session value loaded from PlayerSettings, the current time in milliseconds and a
     * random UUID, and stays fixed for the life of this object.
     */
    private val sessionId: String
    /**
     * Guards videoSessionEnd so it is posted at most once until startSession sets it back to true.
     */
    private var sessionActive = true
    /**
     * Holds the latest map passed to start, monitor, unmonitor or close, stored by reference, so
     * any later changes the caller makes to that map show up in merges.
     */
    private var sessionData: MutableMap<String, Any?>? = null
    /**
     * Set by sessionUnmonitored and cleared by sessionMonitored, so only the first monitored call
     * after an unmonitored one posts an event.
     */
    private var unmonitored = false

    init {
        this.player = player
        this.listener = listener
        this.sessionId =
            ("" + PlayerSettings.getInstance().loadSession()
                    + System.currentTimeMillis()
                    + UUID.randomUUID())
        this.sessionActive = true
    }

    fun getSessionId(): String {
        return this.sessionId
    }

    fun startSession(
        sendEvent: Boolean,
        fcMap: MutableMap<String, Any?>,
        convivaMap: MutableMap<String, Any?>
    ) {
        this.sessionData = fcMap
        this.sessionActive = true

        // Register player listener
        if (player != null) {
            // Detaches the listener from any earlier startSession, so repeated starts leave
            // exactly one stats listener attached to the player.
            statsListener?.let { this.player!!.removeAnalyticsListener(it) }
            statsListener = createStatsListener()
            this.player!!.addAnalyticsListener(statsListener!!)
        }

        if (sendEvent) {
            // fcMap is the same object now held in sessionData, so this eventFlow key also travels
            // into later sendEvent and error merges.
            fcMap["eventFlow"] = "startAnalyticsSession"
            sendSessionStarted(fcMap)
        }

        // Start the Conviva session when Conviva is enabled
        if (PlayerSettings.getInstance().isConvivaEnabled()) {
            // Runs whether or not sendEvent is true; it depends only on the PlayerSettings flag.
            sendConvivaSessionStarted(convivaMap)
        }
    }

    fun sessionUnmonitored(fcMap: MutableMap<String, Any?>) {
        this.sessionData = fcMap
        this.unmonitored = true
        if (listener != null) {
            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    "videoSessionUnmonitored",
                    fcMap
                )
            )
        }
    }

    fun sessionMonitored(fcMap: MutableMap<String, Any?>) {
        this.sessionData = fcMap
        // Posts only after an earlier sessionUnmonitored; a second call in a row finds the flag
        // false and posts nothing.
        if (listener != null && this.unmonitored) {
            this.unmonitored = false
            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    "videoSessionMonitored",
                    fcMap
                )
            )
        }
    }

    /**
     * Notify the session has started
     *
     *
     */
    private fun sendSessionStarted(map: MutableMap<String, Any?>) {
        this.sessionData = map
        if (listener != null) {
            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    "videoSessionStarted",
                    map
                )
            )
        }
    }

    private fun sendConvivaSessionStarted(map: MutableMap<String, Any?>) {
        if (listener != null) {
            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    "convivaVideoSessionStarted",
                    map
                )
            )
        }
    }

    fun reportSessionError(errorMap: MutableMap<String, Any?>) {
        if (sessionData != null) {
            // putAll lets session values overwrite keys of the same name already in errorMap, and
            // it changes the caller's map even when no listener is set.
            errorMap.putAll(sessionData!!)
        }

        if (listener != null) {
            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    "videoSessionError",
                    errorMap
                )
            )
        }
    }

    fun reportAdsLoadError(errorMap: MutableMap<String, Any?>) {
        if (sessionData != null) {
            errorMap.putAll(sessionData!!)
        }

        if (listener != null) {
            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    "adsLoadError",
                    errorMap
                )
            )
        }
    }

    /**
     * Reports HTTP load errors
     *
     *
     */
    fun reportHttpLoadError(errorMap: MutableMap<String, Any?>) {
        if (listener != null) {
            // Unlike reportSessionError, only the eight fields picked by buildSessionInfo are
            // merged, and only when a listener exists.
            errorMap.putAll(buildSessionInfo())

            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    "httpLoadError",
                    errorMap
                )
            )
        }
    }

    /**
     * Reports bitrate update events
     *
     */
    fun reportBitrateUpdate(bitRateMap: MutableMap<String, Any?>) {
        if (listener != null) {
            bitRateMap.putAll(buildSessionInfo())

            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    "videoBitrateUpdate",
                    bitRateMap
                )
            )
        }
    }

    /**
     * Merges all of sessionData into fcMap, where session values win on shared keys, and posts the
     * result under the caller's event name.
     */
    fun sendEvent(event: String, fcMap: MutableMap<String, Any?>) {
        if (listener != null) {
            if (sessionData != null) {
                fcMap.putAll(sessionData!!)
            }
            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    event,
                    fcMap
                )
            )
        }
    }

    /**
     * Extract session data from the current session
     * to send together the events
     *
     */
    private fun buildSessionInfo(): MutableMap<String, Any?> {
        // Returns an empty map when no session data is stored; otherwise all eight keys are added,
        // with a null value for any key missing from sessionData.
        val data: MutableMap<String, Any?> = HashMap<String, Any?>()
        try {
            if (sessionData != null) {
                data["streamUrl"] = sessionData!!["streamUrl"]
                data["matchId"] = sessionData!!["matchId"]
                data["appVersion"] = sessionData!!["appVersion"]
                data["fcVideoSessionId"] = sessionData!!["fcVideoSessionId"]
                data["streamCompleteUrl"] = sessionData!!["streamCompleteUrl"]
                data["userId"] = sessionData!!["userId"]
                data["networkLibrary"] = sessionData!!["networkLibrary"]
                data["tourId"] = sessionData!!["tourId"]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * Ends the session
     *
     *
     */
    private fun endSession(map: MutableMap<String, Any?>) {
        this.sessionData = map
        // If listener is null the flag stays true, so a later call made while a listener exists
        // can still post the end event.
        if (listener != null && sessionActive) {
            sessionActive = false
            AnalyticsEventBus.getInstance().post(
                AnalyticsEvent(
                    "videoSessionEnd",
                    map
                )
            )
        }
    }

    /**
     * Ends the session and cleans the objects
     *
     *
     */
    fun close(fcMap: MutableMap<String, Any?>) {
        this.sessionData = fcMap
        // endSession runs before the listener is set to null below; reversing the order would
        // suppress videoSessionEnd.
        endSession(fcMap)
        // After close, player and listener stay null, so a later startSession can neither attach
        // stats nor post events.
        if (player != null && statsListener != null) {
            player!!.removeAnalyticsListener(statsListener!!)
            statsListener = null
        }
        this.listener = null
        this.player = null
    }

    companion object {
        /**
         * false is ExoPlayer's keepHistory flag, so per-event history is not retained; each stats
         * callback is forwarded to onStats.
         */
        private fun createStatsListener(): PlaybackStatsListener {
            return PlaybackStatsListener(false) { eventTime: AnalyticsListener.EventTime,
                                                  playbackStats: PlaybackStats ->
                this.onStats(
                    eventTime,
                    playbackStats
                )
            }
        }

        private fun onStats(eventTime: AnalyticsListener.EventTime, playbackStats: PlaybackStats) {
            val callback: () -> Unit = {}
        }
    }
}
