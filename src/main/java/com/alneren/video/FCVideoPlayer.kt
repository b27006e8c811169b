/*
 * Embeds a video session in a RelativeLayout and drives that session from the host's lifecycle and
 * playback calls. A VideoSource is stored first, through setPlay or startVideoSession. Once
 * addOnOrientationChangeListener has set pendingStart, afterVideoSourceReceived asks
 * VideoSessionManager for a session, takes its PlayerView, registers listeners and pushes the
 * session forward through processNextVideoSessionState. The session reports back through
 * onStateChanged, which feeds the same state machine again. Events from the PlayerView are turned
 * into VideoEventFactory events and sent to every registered VideoEventListener. Only one session
 * is globally active at a time, so releaseActiveSession suspends another player's session before
 * this one starts or resumes.
 */
package com.alneren.video

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.SessionStateListener
import app.VideoSession
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.HostState
import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import com.alneren.video.network.NetworkUtil
import com.alneren.video.session.VideoSessionState
import common.AppLifecycle
import common.VideoEvent
import common.Logger
import common.SessionCallback
import common.VideoEventFactory
import common.VideoEventListener
import common.VideoSdk
import common.VideoSessionManager
import java.util.HashMap

/**
 * Implements SessionStateListener so the session it owns can report each state change through
 * onStateChanged.
 */
open class FCVideoPlayer : RelativeLayout, SessionStateListener {
    private var session: VideoSession? = null
    /**
     * Set by startVideoSession and by the "video_loaded" player event; every accessor checks
     * isInitialized first, because it stays unset until a source arrives.
     */
    private lateinit var videoSource: VideoSource
    /**
     * Kept together with bitRate even while there is no player view, so applyBitRates can apply
     * both once a view has a video; both start at zero.
     */
    private var maxBitRate = 0
    /**
     * Session creation waits for this flag; startVideoSession creates a session right away only
     * after addOnOrientationChangeListener has set it.
     */
    private var pendingStart = false
    /**
     * Set by onHostPause so that onHostResume signals AppLifecycle.onForeground only when a pause
     * came first.
     */
    private var wasPaused = false
    private var playerView: PlayerView? = null
    private var bitRate = 0
    /**
     * Cached so that applyPlayerSettings can apply it again to a player view that was created
     * after setVolume was called.
     */
    private var volume = 1f
    private val logger: Logger = VideoSdk.getInstance().logger()
    private val eventFactory = VideoEventFactory()
    private val listeners: MutableList<VideoEventListener> = ArrayList()
    /**
     * Starts as CREATED and is moved by the lifecycle callbacks; canResumeSession, canPauseSession
     * and processNextVideoSessionState read it to decide whether the session may be touched.
     */
    private var hostState = HostState.CREATED
    /**
     * Makes the seek to the live edge on a "play" event happen once; nothing in this class sets it
     * back to true.
     */
    private var firstPlay = true
    /**
     * While true, afterVideoSourceReceived may create a session; creating one clears it, and
     * startVideoSession or a FINISHED session sets it again.
     */
    private var resetPending = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr, 0
    )

    /**
     * Marks the player as ready to start, then tries at once to create a session for any source
     * already received.
     */
    fun addOnOrientationChangeListener() {
        pendingStart = true
        afterVideoSourceReceived()
    }

    /**
     * Returns ALNEREN as a default while no source has been set.
     */
    fun getPlayerType(): PlayerType {
        if (!::videoSource.isInitialized) return PlayerType.ALNEREN
        return videoSource.getPlayerType()
    }

    fun currentVideoSource(): VideoSource? {
        if (!::videoSource.isInitialized) return null
        return videoSource
    }

    /**
     * Creates a session only when a source exists, that source reports needsSsaiRefresh, and
     * resetPending is still true, so repeated calls create at most one session per source. A
     * session still LOADING returns before its view and listeners are wired, which leaves the rest
     * to later state callbacks.
     */
    private fun afterVideoSourceReceived() {
        printLogs(4, TAG, "afterVideoSourceReceived  ")
        if (!::videoSource.isInitialized) return
        if (!videoSource.needsSsaiRefresh() || !resetPending) return
        printLogs(4, TAG, "afterVideoSourceReceived  success")
        resetPending = false
        setBackgroundColor(Color.BLACK)
        session = VideoSessionManager.createSession(videoSource, this)
        when (session!!.getSessionState()) {
            VideoSessionState.LOADING -> {
                return
            }
            else -> {
                // Clearing the flag makes registerForEvents attach to the new session's player
                // view even if an earlier view was registered.
                isRegistered = false
                // The view has to be assigned before registerForEvents, because registration
                // returns early when there is no view.
                playerView = session!!.getPlayerView()
                registerForEvents()
                session!!.setStateListener(this)
                processNextVideoSessionState(session!!)
                dispatchEvent(eventFactory.sessionStarted())
            }
        }
    }

    /**
     * Promotes a CREATED or ATTACHED host to RESUMED, then advances the given session by one step.
     * PAUSED seeks to live and plays, CREATED loads, LOADED becomes the active session and starts,
     * and SUSPENDED takes back the active slot. For example, with the host ATTACHED and the
     * session LOADED, hostState becomes RESUMED and switchToSession starts playback.
     */
    private fun processNextVideoSessionState(videoSession: VideoSession?) {
        printLogs(4, TAG, "processNextVideoSessionState ${videoSession?.getSessionState()} $hostState")
        if (hostState === HostState.ATTACHED || hostState === HostState.CREATED) {
            hostState = HostState.RESUMED
        }
        val current = session ?: return
        // Does nothing when this player has no session, when its own session is already PLAYING,
        // or when no session is passed in.
        if (current.getSessionState() === VideoSessionState.PLAYING || videoSession == null) return
        // A host that is not resumed blocks progress, unless the session plays in the background.
        if (hostState !== HostState.RESUMED && !videoSession.playsInBackground()) return
        when (videoSession.getSessionState()) {
            VideoSessionState.PAUSED -> {
                seekToLive()
                videoSession.play(sessionListener)
            }
            VideoSessionState.CREATED -> videoSession.loadSession()
            VideoSessionState.LOADED -> switchToSession(videoSession)
            VideoSessionState.SUSPENDED -> resumeWithActiveSession()
            else -> {
            }
        }
    }

    /**
     * Runs on the "didSetVideo" event: it applies the stored bit rates and volume plus fixed
     * resize and scaling modes, then reports the duration.
     */
    private fun applyPlayerSettings() {
        if (playerView == null) return
        applyBitRates()
        setResizeMode(0)
        setScalingMode(1)
        setVolume(volume)
        dispatchEvent(VideoEventFactory.durationChanged(playerView!!.durationOrNull()))
    }

    fun seekToLive() {
        val current = session ?: return
        current.seekToLive()
    }

    /**
     * Does nothing until a source has been set at least once.
     */
    fun setPlay(play: Boolean) {
        if (::videoSource.isInitialized) {
            setPlay(play, videoSource)
        }
    }

    /**
     * On play, decides between a new session, taking back the global active slot from another
     * player, and a plain play; on pause, only pauses an existing session. For example, if another
     * player's session is active, resumeWithActiveSession suspends that session and then plays
     * this one.
     */
    fun setPlay(play: Boolean, newSource: VideoSource) {
        printLogs(4, TAG, "setPlay $play")
        if (play) {
            if (shouldStartNewSession(newSource)) {
                startVideoSession(newSource)
                return
            }
            if (session != null && VideoSessionManager.activeSession() != session) {
                resumeWithActiveSession()
                return
            }
            val current = session ?: return
            current.play(sessionListener)
        } else {
            val current = session ?: return
            current.pause()
        }
    }

    /**
     * A new session is needed when there is no session or stored source, when the source differs
     * by equals, or when the current session has FINISHED or hit an ERROR.
     */
    private fun shouldStartNewSession(source: VideoSource): Boolean {
        if (session == null) return true
        if (!::videoSource.isInitialized) return true
        return source != videoSource || session?.getSessionState() === VideoSessionState.FINISHED || session?.getSessionState() === VideoSessionState.ERROR
    }

    fun seekTo(position: Int) {
        val current = session ?: return
        current.seekTo(position)
    }

    /**
     * Long.MIN_VALUE stands for "no session" here and for "no player view" in the position getters
     * below.
     */
    fun getElapsedTime(): Long {
        val current = session ?: return Long.MIN_VALUE
        return current.getPlayheadPosition()
    }

    fun getTotalTime(): Long {
        val current = session ?: return Long.MIN_VALUE
        return current.getDuration()
    }

    fun isSessionActive(): Boolean {
        val current = session ?: return false
        // Relies on enum declaration order: true for PLAYING and for any state declared before it
        // in VideoSessionState.
        return current.getSessionState().compareTo(VideoSessionState.PLAYING) <= 0
    }

    fun getPlayerPosition(): Long {
        val videoView = playerView ?: return Long.MIN_VALUE
        return videoView.currentPosition()
    }

    fun setResizeMode(mode: Int) {
        playerView?.setResizeMode(mode)
    }

    fun setScalingMode(mode: Int) {
        playerView?.setScalingMode(mode)
    }

    /**
     * The setters store their value before forwarding it, so a view created later still gets it
     * through applyPlayerSettings or applyBitRates; the playback rate is the only one not stored.
     */
    fun setVolume(volume: Float) {
        this.volume = volume
        playerView?.setVolume(volume)
    }

    fun setBitRate(bitRate: Int) {
        this.bitRate = bitRate
        playerView?.setBitRate(bitRate)
    }

    fun setMaxBitRate(maxBitRate: Int) {
        this.maxBitRate = maxBitRate
        playerView?.setMaxBitRate(maxBitRate)
    }

    fun setPlaybackRate(rate: Float) {
        playerView?.setPlayBackRate(rate)
    }

    private fun applyBitRates() {
        playerView?.setMaxBitRate(maxBitRate)
        playerView?.setBitRate(bitRate)
    }

    fun notifyUserInteraction() {
        dispatchEvent(eventFactory.userInteraction())
    }

    /**
     * Stores the source and allows a fresh session, but creates it only if pendingStart is already
     * set; otherwise creation waits for addOnOrientationChangeListener.
     */
    fun startVideoSession(newVideoSource: VideoSource) {
        videoSource = newVideoSource
        resetPending = true
        printLogs(4, TAG, "startVideoSession $pendingStart ")
        if (pendingStart) {
            afterVideoSourceReceived()
        }
    }

    fun onHostResume() {
        logger.log(4, TAG, "onHostResume")
        // The foreground signal is sent only when the SDK does not track the host lifecycle
        // itself, and only after a pause.
        if (!VideoSdk.getInstance().hasHostLifecycle()) {
            if (wasPaused) {
                VideoSdk.getInstance().ensureInitialized()
                AppLifecycle.onForeground()
            }
        }
        // The session is resumed before the player view's onResume; wasPaused is cleared last.
        resumeVideoSession(HostState.RESUMED)
        playerView?.onResume()
        wasPaused = false
    }

    fun isPlaying(): Boolean {
        val videoView = playerView ?: return false
        return videoView.isPlaying()
    }

    fun isLive(): Boolean {
        if (::videoSource.isInitialized) return videoSource.isLive()
        return playerView?.isLive() ?: false
    }

    fun onHostPause() {
        printLogs(4, TAG, "onHostPause")
        // The session is suspended first, then it receives onHostPause, and only then does the app
        // get the background signal.
        pauseVideoSession(HostState.PAUSED)
        session?.onHostPause()
        val hostLifecycle = VideoSdk.getInstance().hasHostLifecycle()
        if (!hostLifecycle) {
            VideoSdk.getInstance().ensureInitialized()
            AppLifecycle.onBackground()
        }
        wasPaused = true
    }

    /*
    Life Cycle
     */
    public override fun onAttachedToWindow() {
        // Registers events again and restores the state listener that onDetachedFromWindow
        // removed, so callbacks from the session reach this view again.
        super.onAttachedToWindow()
        registerForEvents()
        printLogs(4, TAG, "onAttachedToWindow")
        hostState = HostState.ATTACHED
        session?.attach(this)
        session?.setStateListener(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        printLogs(4, TAG, "onDetachedFromWindow")
        // Detaching suspends playback like a pause and stops state callbacks until the next
        // attach.
        pauseVideoSession(HostState.DEATTACHED)
        session?.setStateListener(null)
    }

    private fun resumeVideoSession(newState: HostState) {
        // hostState is updated before the check, so canResumeSession sees the new state.
        hostState = newState
        if (!canResumeSession()) return
        session?.attach(this)
        printLogs(4, TAG, "resumeVideoSession")
        processNextVideoSessionState(session)
    }

    /**
     * Suspends the session and records newState when pausing is allowed. Otherwise hostState only
     * moves to a state declared later in HostState, never back to an earlier one.
     */
    private fun pauseVideoSession(newState: HostState) {
        if (canPauseSession()) {
            hostState = newState
            val current = session ?: return
            current.suspendPlayback(sessionListener)
        } else if (hostState.compareTo(newState) < 0) {
            hostState = newState
        }
    }

    // A session that plays in the background is never resumed or suspended with the host.
    private fun canResumeSession(): Boolean {
        // Allows resuming only when the session is PAUSED, LOADED, STARTED or SUSPENDED and the
        // host is RESUMED or ATTACHED.
        val current = session ?: return false
        if (current.playsInBackground()) return false
        val state = current.getSessionState()
        if (state === VideoSessionState.PAUSED || state === VideoSessionState.LOADED ||
            state === VideoSessionState.STARTED || state === VideoSessionState.SUSPENDED
        ) {
            return hostState === HostState.RESUMED || hostState === HostState.ATTACHED
        }
        return false
    }

    /**
     * Allows pausing only when the session is RESUMED, PLAYING or PAUSED and the host is RESUMED,
     * ATTACHED or DEATTACHED; a session that plays in the background is never paused here.
     */
    private fun canPauseSession(): Boolean {
        val current = session ?: return false
        if (current.playsInBackground()) return false
        val state = current.getSessionState()
        if (state === VideoSessionState.RESUMED || state === VideoSessionState.PLAYING ||
            state === VideoSessionState.PAUSED
        ) {
            return hostState === HostState.RESUMED || hostState === HostState.ATTACHED ||
                hostState === HostState.DEATTACHED
        }
        return false
    }

    fun onHostDestroy() {
        // Any exception during teardown is printed and swallowed, so destroying the host cannot
        // crash the caller.
        try {
            logger.log(4, TAG, "onHostDestroy")
            hostState = HostState.DESTROYED
            session?.stopSession(sessionListener)
            unregisterForEvents()
            removeAllViews()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Clears analytics for the stored source and removes it from the manager before stopping the
     * session.
     */
    fun stopVideoSession() {
        if (::videoSource.isInitialized) {
            clearAnalyticsVideoSession(videoSource)
        }
        val current = session ?: return
        current.stopSession(sessionListener)
    }

    fun getBufferedPosition(): Long {
        val videoView = playerView ?: return Long.MIN_VALUE
        return videoView.bufferedPosition()
    }

    fun getCurrentPosition(): Long {
        val videoView = playerView ?: return Long.MIN_VALUE
        return videoView.currentPosition()
    }

    fun isBuffering(): Boolean {
        val videoView = playerView ?: return false
        return videoView.isBuffering()
    }

    /**
     * Makes this player's session the globally active one, takes over its state listener, reports
     * the duration, then plays.
     */
    private fun resumeNewVideoSession() {
        printLogs(4, TAG, "resumeNewVideoSession")
        registerForEvents()
        VideoSessionManager.setActiveSession(session)
        VideoSessionManager.activeSession()!!.setStateListener(this)
        dispatchEvent(VideoEventFactory.durationChanged(playerView?.duration()))
        session?.play(sessionListener)
    }

    /**
     * Used for a LOADED session: it makes the session active and calls startPlaying rather than
     * play.
     */
    private fun startNewVideoSession(videoSession: VideoSession) {
        printLogs(4, TAG, "startNewVideoSession")
        registerForEvents()
        VideoSessionManager.setActiveSession(videoSession)
        VideoSessionManager.activeSession()!!.setStateListener(this)
        videoSession.startPlaying(sessionListener)
    }

    /**
     * Open so a subclass can intercept events; listeners are called in the order they were added.
     */
    open fun dispatchEvent(videoEvent: VideoEvent) {
        for (listener in listeners) {
            listener.onEvent(videoEvent)
        }
    }

    fun addEventListener(eventListener: VideoEventListener) {
        listeners.add(eventListener)
    }

    fun removeEventListener(eventListener: VideoEventListener) {
        listeners.remove(eventListener)
    }

    /**
     * Guards registerForEvents so the player and network listeners are not added twice.
     */
    private var isRegistered = false
    /**
     * Every line is logged under TAG, with className and the view's id as a prefix to the message.
     */
    private fun printLogs(loggingLevel: Int, className: String, message: String = "") {
        logger.log(loggingLevel, TAG, "$className$id $message")
    }

    fun clearAnalyticsVideoSession(videoSource: VideoSource) {
        printLogs(4, "clearAnalyticsVideoSession")
        VideoSessionManager.clearAnalytics(videoSource)
        VideoSessionManager.removeSession(videoSource)
    }

    /**
     * Starts the given session only after any other player's active session has been released.
     */
    private fun switchToSession(videoSession: VideoSession) {
        releaseActiveSession {
            startNewVideoSession(videoSession)
        }
    }

    /**
     * Plays this player's own session again after any other player's active session has been
     * released.
     */
    private fun resumeWithActiveSession() {
        releaseActiveSession {
            resumeNewVideoSession()
        }
    }

    // Detaches the globally active session when it belongs to another player,
    // suspending it first while it is still running, then runs onReleased.
    private fun releaseActiveSession(onReleased: Runnable) {
        // With no active session, the slot is cleared and onReleased runs at once, synchronously.
        if (!hasActiveSession()) {
            VideoSessionManager.setActiveSession(null)
            onReleased.run()
            return
        }
        // The other player's session stops receiving state callbacks before it is suspended.
        if (VideoSessionManager.activeSession() != session) {
            VideoSessionManager.activeSession()!!.setStateListener(null)
            if (VideoSessionManager.activeSession()!!.getSessionState() !== VideoSessionState.SUSPENDED &&
                VideoSessionManager.activeSession()!!.getSessionState() !== VideoSessionState.FINISHED
            ) {
                val source = VideoSessionManager.activeSession()!!.getVideoSource()
                // Suspending completes asynchronously: analytics for the old source are cleared
                // and onReleased runs only in the callback.
                VideoSessionManager.activeSession()!!.suspendPlayback(object : SessionCallback() {
                    override fun onComplete() {
                        clearAnalyticsIfPresent(source)
                        onReleased.run()
                    }
                })
                return
            }
            // An old session that is already SUSPENDED or FINISHED is released at once, and
            // onReleased runs only while a session is still active.
            if (hasActiveSession()) {
                clearAnalyticsIfPresent(VideoSessionManager.activeSession()!!.getVideoSource())
                onReleased.run()
            }
        } else {
            // When this player's own session holds the slot, the slot is emptied before onReleased
            // takes it again.
            VideoSessionManager.setActiveSession(null)
            onReleased.run()
        }
    }

    private fun clearAnalyticsIfPresent(source: VideoSource?) {
        source?.let { clearAnalyticsVideoSession(it) }
    }

    /**
     * Maps PlayerView event names to outward events; any name not listed is ignored.
     */
    private fun onPlayerEvent(event: VideoEvent) {
        when (event.name()) {
            "event_enter_fullscreen" -> {
                // Entering fullscreen sends two events, in this order; exiting sends only one.
                dispatchEvent(eventFactory.enterFullscreen())
                dispatchEvent(eventFactory.fullscreenChanged())
            }
            "event_exit_fullscreen" -> dispatchEvent(eventFactory.exitFullscreen())
            "adAnalyticsUpdate" -> dispatchEvent(eventFactory.adAnalyticsUpdate())
            "event_rewind_button_clicked" -> dispatchEvent(eventFactory.rewindClicked())
            "adTapped" -> dispatchEvent(eventFactory.adTapped())
            "didSetVideo" -> applyPlayerSettings()
            "adSkipped" -> dispatchEvent(eventFactory.adSkipped())
            "adStarted" -> dispatchEvent(eventFactory.adStarted(event.data()))
            "adEnded" -> dispatchEvent(eventFactory.adEnded())
            "progress" -> {
                // Integer positions in the event payload become Long values, and a missing value
                // stays null; buffered and current positions come from the player view.
                val playheadPosition = event.value("playheadPosition") as Int?
                val duration = event.value("duration") as Int?
                val position = playheadPosition?.toLong()
                val totalDuration = duration?.toLong()
                dispatchEvent(
                    VideoEventFactory.progress(
                        position,
                        totalDuration,
                        getBufferedPosition(),
                        getCurrentPosition(),
                        isBuffering(),
                        playerView!!.playbackState()
                    )
                )
            }
            "adBreakEnded" -> dispatchEvent(eventFactory.adBreakEnded())
            "onTrackSelected" -> dispatchEvent(eventFactory.trackSelected(event.data()))
            "adTrackingEvent" -> dispatchEvent(eventFactory.adTrackingEvent())
            "video_loaded" -> videoSource =
                event.value("videoSource") as VideoSource
            "adBreakStarted" -> dispatchEvent(eventFactory.adBreakStarted(event.data()))
            "buffering_completed" -> dispatchEvent(eventFactory.bufferingCompleted())
            "end" -> {
                val videoSession = session
                if (videoSession != null) {
                    // End, play and pause are forwarded only for sessions hosted as MOBILE.
                    if (videoSession.getVideoHostType() === VideoHostType.MOBILE) {
                        dispatchEvent(eventFactory.ended(VideoHostType.MOBILE))
                    }
                }
            }
            "play" -> {
                val videoSession = session
                if (videoSession != null) {
                    if (videoSession.getVideoHostType() === VideoHostType.MOBILE) {
                        val factory = eventFactory
                        val playing = isPlaying()
                        val live = isLive()
                        dispatchEvent(
                            factory.played(
                                VideoHostType.MOBILE,
                                playing,
                                live,
                                playerView!!.playbackInfo()
                            )
                        )
                    }
                    if (firstPlay) {
                        firstPlay = false
                        // On the first play of a live stream, playback jumps to the live edge
                        // once.
                        if (isLive()) session!!.seekToLive()
                    }
                }
            }
            "pause" -> {
                val videoSession = session
                if (videoSession != null) {
                    if (videoSession.getVideoHostType() === VideoHostType.MOBILE) {
                        dispatchEvent(eventFactory.paused(VideoHostType.MOBILE))
                    }
                }
            }
            "ready" -> dispatchEvent(eventFactory.ready())
            "change_duration" -> {
                val duration = event.value("duration") as Int?
                val ms = duration?.toLong()
                dispatchEvent(VideoEventFactory.durationChanged(ms))
            }
            "update_buffer_progress" -> {
                val percentComplete = event.value("percentComplete") as Int?
                dispatchEvent(eventFactory.bufferProgress(percentComplete))
            }
            "buffering_started" -> dispatchEvent(eventFactory.bufferingStarted())
            "videoInfoKnown" -> {
                dispatchEvent(VideoEventFactory.videoInfoKnown(event.data()))
                // Stored bit rates are applied again once the video info is known.
                applyBitRates()
            }
            "onCuePointsChanged" -> dispatchEvent(eventFactory.cuePointsChanged(event.data()))
        }
    }

    /**
     * Returns without setting the flag when there is no player view, so a later call, for example
     * after a RESUMED state, can still register.
     */
    private fun registerForEvents() {
        printLogs(
            4,
            TAG,
            "registerForEvents $isRegistered" + "  playerVideoView " + (playerView != null)
        )
        synchronized(isRegistered) {
            if (isRegistered) return
            val videoView = playerView ?: return
            isRegistered = true
            videoView.addEventListener(playerListener)
            NetworkUtil.getInstance().addListener(networkListener)
        }
    }

    private fun unregisterForEvents() {
        printLogs(4, TAG, "unregisterForEvents")
        synchronized(isRegistered) {
            // The network listener is removed even when there is no player view to detach from.
            isRegistered = false
            NetworkUtil.getInstance().removeListener(networkListener)
            val videoView = playerView ?: return
            videoView.removeEventListener(playerListener)
        }
    }

    /**
     * Applies changes on the main thread: state 0 pauses playback and sends a network error, and
     * any other value asks to play.
     */
    private fun onNetworkChanged(state: Int) {
        printLogs(4, "networklistener $state")
        Handler(Looper.getMainLooper()).post {
            if (state != 0) {
                setPlay(true)
            } else {
                setPlay(false)
                dispatchEvent(
                    VideoEventFactory.error(
                        "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED",
                        "Network is not available",
                        "NO_INTERNET",
                        HashMap()
                    )
                )
            }
        }
    }

    /**
     * Takes the first session that reports CREATED or LOADED if none is held, and advances it.
     * FINISHED releases the view and lets a new session be created. SUSPENDED and RESUMED turn
     * event registration off and on.
     */
    override fun onStateChanged(videoSession: VideoSession) {
        printLogs(4, TAG, "IVideoSessionStateListener " + videoSession.getSessionState())
        if (videoSession.getSessionState() === VideoSessionState.CREATED || videoSession.getSessionState() === VideoSessionState.LOADED) {
            if (session == null) {
                session = videoSession
            }
            processNextVideoSessionState(videoSession)
        } else if (videoSession.getSessionState() === VideoSessionState.FINISHED) {
            unregisterForEvents()
            playerView?.release()
            session = null
            resetPending = true
        } else if (videoSession.getSessionState() === VideoSessionState.SUSPENDED) {
            unregisterForEvents()
        } else if (videoSession.getSessionState() === VideoSessionState.RESUMED) {
            registerForEvents()
        }
    }

    /**
     * A callback with no action, passed to the session's play, suspend and stop calls.
     */
    private val sessionListener = object : SessionCallback() {
        override fun onComplete() {

        }
    }
    /**
     * A single stored instance, so the same object that registerForEvents adds can later be
     * removed.
     */
    private val playerListener = VideoEventListener { event -> onPlayerEvent(event) }
    fun setAsyncVideoProgress() {

    }

    fun setAutoPlay(autoplay: Boolean) {

    }

    /**
     * Forwards connectivity changes to onNetworkChanged; kept as one instance so it can be
     * removed.
     */
    private val networkListener = NetworkUtil.NetworkListener { state ->
        onNetworkChanged(state)
    }

    fun setVideoToken(token: String) {

    }

    companion object {
        private const val TAG = "FCVideoPlayer"

        /**
         * Checks the global slot in VideoSessionManager, which all players share.
         */
        private fun hasActiveSession(): Boolean {
            return VideoSessionManager.activeSession() != null
        }
    }
}
