/*
 * Hosts the playback controls for an FCVideoPlayer and keeps them in step with it. It inflates a
 * control layout, finds the play/pause, rewind, fast-forward and fullscreen buttons and a time
 * bar, and wires them to one inner listener object. That object also receives the player's events
 * and the time bar's scrub callbacks, so both player events and user input end in the update
 * methods. updateProgress reposts itself every second while the view is visible and attached, and
 * detaching removes that post. Hiding after a timeout and the shown state of views are handed to a
 * ControlsVisibilityController, and setPlayer must run on the main thread.
 */
package com.alneren.video.controls.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.alneren.video.FCVideoPlayer
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import java.util.concurrent.CopyOnWriteArrayList
import o.ControlsVisibilityController
import shared.LoggerRegistry
import common.VideoEvent
import common.VideoEventListener

class FCPlayerControls @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    styleAttrs: AttributeSet? = attrs
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Delay in ms between self-posted progress refreshes; it is also the upper bound when the time
     * bar minimum update interval is clamped.
     */
    private val progressUpdateIntervalMs: Int = 1000

    /* UI Config */
    private var fastForwardAmountMs: Long = 10000L
    /**
     * Toggled by each fullscreen button click; it starts false, so the first click reports true to
     * the listener.
     */
    private var isFullScreen = false
    /**
     * Subtracted from the current position on a rewind click; divided by 1000 for the spoken
     * description, so 10000 gives 10.
     */
    private var rewindAmountMs: Long = 10000L
    /**
     * Read by updateButtons both to refresh the description and to enable or dim the button;
     * setShowFastForwardButton changes only the controller's shown state, not this flag.
     */
    private var showFastForward = true
    /**
     * Same role for the rewind button as showFastForward has for fast-forward.
     */
    private var showRewind = true
    private var showTimeoutMs = FCPlayerControls.DEFAULT_SHOW_TIMEOUT_MS
    /**
     * Stored only through setTimeBarMinUpdateInterval, which keeps it within
     * 16..progressUpdateIntervalMs.
     */
    private var timeBarMinUpdateInterval = 200

    /* UI */
    private lateinit var playerControlsListener: PlayerControlsListener
    /**
     * Copy-on-write list, so iterating it never sees concurrent modification; entries are typed as
     * Any.
     */
    private lateinit var visibilityListeners: CopyOnWriteArrayList<Any>
    /**
     * One Runnable instance is kept so removeCallbacks can cancel exactly the pending post made
     * with it.
     */
    private lateinit var updateProgressAction: Runnable

    private var fullScreenButton: ImageView? = null
    private var timeBar: TimeBar? = null
    private var fastForwardButton: View? = null
    private var rewindButton: View? = null
    private var playPauseButton: View? = null
    private var playerControls: ControlsVisibilityController? = null
    /**
     * Alpha values in 0..1, filled in init from percentage resources.
     */
    private var enabledOpacity = 0f
    private var disabledOpacity = 0f

    private var fullScreenEnterDrawable: Drawable? = null
    private var fullScreenExitDrawable: Drawable? = null

    private var fullScreenEnterDescription: String? = null
    private var fullScreenExitDescription: String? = null

    /**
     * Null until setPlayer; every update path checks for null before reading playback state.
     */
    private var player: FCVideoPlayer? = null
    /**
     * A non-null listener also makes the fullscreen button visible.
     */
    private var fullScreenListener: FullScreenListener? = null
    private var progressUpdateListener: ProgressUpdateListener? = null

    init {
        val controllerLayoutId = R.layout.fc_player_styles_controls_view
        // When style attributes are given, a typed array is obtained and recycled in finally; the
        // time bar interval passes through the clamp, and the default 200 stays 200.
        if (styleAttrs != null) {
            val a =
                context.theme.obtainStyledAttributes(styleAttrs, R.styleable.FCPlayerControls, 0, 0)
            try {
                rewindAmountMs = rewindAmountMs
                fastForwardAmountMs = fastForwardAmountMs
                showTimeoutMs = showTimeoutMs
                setTimeBarMinUpdateInterval(timeBarMinUpdateInterval)
            } finally {
                a.recycle()
            }
        }

        // Inflates with this view as root so the layout's children attach directly; this must
        // happen before any findViewById below.
        LayoutInflater.from(context).inflate(controllerLayoutId, this)

        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        playerControlsListener = PlayerControlsListener()
        visibilityListeners = CopyOnWriteArrayList()
        updateProgressAction = Runnable { this.updateProgress() }

        fullScreenButton = findViewById(R.id.fc_fullscreen)
        // setupClickHandler also sets the button GONE, so it stays hidden until a fullscreen
        // listener is set.
        setupClickHandler(fullScreenButton) { onFullScreenButtonClicked() }

        val progressView = findViewById<View>(R.id.fc_progress)
        val progressPlaceholderView = findViewById<View>(R.id.fc_progress_placeholder)
        // Time bar lookup: use fc_progress if it is a TimeBar; otherwise swap the placeholder for
        // a DefaultTimeBar at the same child index and with the same layout params, so its place
        // in the layout is kept; otherwise there is no time bar.
        if (progressView != null && progressView is TimeBar) {
            timeBar = progressView
        } else if (progressPlaceholderView != null) {
            val defaultTimeBar =
                DefaultTimeBar(context, null, 0, styleAttrs)
            defaultTimeBar.id = R.id.exo_progress
            defaultTimeBar.layoutParams = progressPlaceholderView.layoutParams
            val parent = progressPlaceholderView.parent as ViewGroup
            val timeBarIndex = parent.indexOfChild(progressPlaceholderView)
            parent.removeView(progressPlaceholderView)
            parent.addView(defaultTimeBar, timeBarIndex)
            timeBar = defaultTimeBar
        } else {
            timeBar = null
        }
        if (timeBar != null) {
            // Routes scrub start and stop to the shared listener.
            timeBar!!.addListener(playerControlsListener)
        }


        fastForwardButton = findViewById(R.id.fc_ffwd_with_amount)
        rewindButton = findViewById(R.id.fc_rew_with_amount)

        playPauseButton = findViewById(R.id.fc_play_pause)
        // All three buttons share one click listener, which tells them apart by identity.
        if (playPauseButton != null) {
            playPauseButton!!.setOnClickListener(playerControlsListener)
        }
        if (rewindButton != null) {
            rewindButton!!.setOnClickListener(playerControlsListener)
        }
        if (fastForwardButton != null) {
            fastForwardButton!!.setOnClickListener(playerControlsListener)
        }
        // Dividing by 100.toFloat() forces float division, so a resource value of 38 yields 0.38
        // rather than 0.
        enabledOpacity =
            resources.getInteger(R.integer.fc_media_button_opacity_percentage_enabled) / 100.toFloat()
        disabledOpacity =
            resources.getInteger(R.integer.fc_media_button_opacity_percentage_disabled) / 100.toFloat()
        playerControls = ControlsVisibilityController(this)
        playerControls!!.setAnimationsEnabled(true)
        fullScreenExitDrawable =
            resources.getDrawable(R.drawable.fc_controls_fullscreen_exit)
        fullScreenEnterDrawable =
            resources.getDrawable(R.drawable.fc_controls_fullscreen_enter)
        fullScreenExitDescription =
            resources.getString(R.string.fc_controls_fullscreen_exit_description)
        fullScreenEnterDescription =
            resources.getString(R.string.fc_controls_fullscreen_enter_description)
        // The bottom bar is always shown at start; fast-forward and rewind follow their flags,
        // both true by default.
        playerControls!!.setViewShown(findViewById<ViewGroup>(R.id.fc_bottom_bar), true)
        playerControls!!.setViewShown(fastForwardButton, showFastForward)
        playerControls!!.setViewShown(rewindButton, showRewind)
    }

    /**
     * Only delegates to the superclass, so no control state such as the fullscreen flag is saved
     * or restored here.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return superState
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        super.onRestoreInstanceState(savedState)
    }

    /**
     * Sets the [com.alneren.video.FCVideoPlayer] to control.
     */
    fun setPlayer(player: FCVideoPlayer) {
        // Assertions.checkState throws IllegalStateException off the main thread.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Passing the same player again is a no-op, which avoids registering the listener twice.
        if (this.player === player) {
            return
        }
        // The old player is unregistered before the new one is registered, so at most one player
        // feeds events to this view.
        this.player?.removeEventListener(playerControlsListener)
        this.player = player
        player.addEventListener(playerControlsListener)
        // Refreshes every control at once rather than waiting for the next player event.
        updateAll()
    }

    fun setProgressUpdateListener(listener: ProgressUpdateListener?) {
        progressUpdateListener = listener
    }

    /** Sets whether the rewind button is shown.  */
    fun setShowRewindButton(showRewindButton: Boolean) {
        playerControls!!.setViewShown(rewindButton, showRewindButton)
        // updateButtons uses the showRewind flag, not this argument, when enabling the button.
        updateButtons()
    }

    /** Sets whether the fast forward button is shown.  */
    fun setShowFastForwardButton(showFastForwardButton: Boolean) {
        playerControls!!.setViewShown(fastForwardButton, showFastForwardButton)
        updateButtons()
    }

    /**
     * Returns the playback controls timeout.
     */
    fun getShowTimeoutMs(): Int {
        return showTimeoutMs
    }

    /**
     * Sets the playback controls timeout.
     */
    fun setShowTimeoutMs(showTimeoutMs: Int) {
        this.showTimeoutMs = showTimeoutMs
        // While isControlsShowing() is true, the controller is asked to schedule the hide again.
        if (isControlsShowing()) {
            playerControls!!.scheduleHide()
        }
    }

    /** Sets whether playback control animations are enabled. */
    fun setAnimationEnabled(animationEnabled: Boolean) {
        playerControls!!.setAnimationsEnabled(animationEnabled)
    }

    /** Sets the minimum interval between time bar position updates.  */
    fun setTimeBarMinUpdateInterval(timeBarMinUpdateInterval: Int) {
        // Clamped into 16..1000, e.g. 5 becomes 16 and 5000 becomes 1000.
        this.timeBarMinUpdateInterval = Util.constrainValue(timeBarMinUpdateInterval, 16, progressUpdateIntervalMs)
    }

    /** Sets the listener notified of fullscreen mode changes.  */
    fun setOnFullScreenModeChangedListener(listener: FullScreenListener?) {
        fullScreenListener = listener
        setViewVisible(fullScreenButton, listener != null)
    }

    /** Hides the playback controls.  */
    fun hide() {
        // GONE makes isControlVisible false, so the update methods return early and the progress
        // loop stops at its next run.
        visibility = View.GONE
    }

    /** Returns whether the playback controls are currently visible.  */
    fun isControlsShowing(): Boolean {
        // Returns the controller's isFullyHidden() result; the setter and onAttachedToWindow use
        // it to decide whether to call scheduleHide.
        return playerControls!!.isFullyHidden()
    }

    fun isControlVisible(): Boolean {
        // Checks only this view's own visibility, not whether an ancestor is hidden.
        return this.visibility == View.VISIBLE
    }

    fun notifyVisibilityListeners() {
        for (listener in visibilityListeners) {
            // Only reads the current visibility for each registered entry.
            visibility
        }
    }

    /**
     * Refreshes in a fixed order: play/pause icon, button states, then the timeline, whose last
     * step restarts the progress loop.
     */
    fun updateAll() {
        log(4, "updateAll")
        updatePlayPauseButton()
        updateButtons()
        updateTimeline()
    }

    private fun updatePlayPauseButton() {
        log(4, "updatePlayPauseButton")
        // Skips all work while hidden or detached, or when the layout has no play/pause button.
        if (!isControlVisible() || !isAttachedToWindow || playPauseButton == null) {
            return
        }
        val player = player ?: return
        // An active session shows the pause icon, otherwise the play icon.
        if (player.isSessionActive()) {
            (playPauseButton as ImageView).setImageDrawable(
                resources.getDrawable(R.drawable.fc_controls_pause)
            )
            playPauseButton!!.contentDescription = resources.getString(R.string.fc_controls_play_description)
        } else {
            (playPauseButton as ImageView).setImageDrawable(
                resources.getDrawable(R.drawable.fc_controls_play)
            )
            playPauseButton!!.contentDescription = resources.getString(R.string.fc_controls_pause_description)
        }
    }

    private fun updateButtons() {
        // Both the descriptions and the enabled/alpha state are updated only while visible and
        // attached.
        if (isControlVisible() && isAttachedToWindow) {
            if (showRewind) {
                updateRewindButton()
            }
            if (showFastForward) {
                updateFastForwardButton()
            }
            updateButton(showRewind, rewindButton)
            updateButton(showFastForward, fastForwardButton)
        }
    }

    private fun updateRewindButton() {

        log(4, "updateRewindButton")
        // Integer division truncates, e.g. 10500 ms gives 10; the value serves as both the plural
        // quantity and the format argument.
        val rewindMs = (rewindAmountMs / 1000).toInt()
        if (rewindButton != null) {
            rewindButton!!.contentDescription = resources.getQuantityString(
                    R.plurals.fc_controls_rewind_by_amount_description, rewindMs, rewindMs
            )
        }
    }

    private fun updateFastForwardButton() {
        log(4, "updateFastForwardButton")
        val fastForwardMs = (fastForwardAmountMs / 1000).toInt()
        if (fastForwardButton != null) {
            fastForwardButton!!.contentDescription =
                resources.getQuantityString(
                    R.plurals.fc_controls_fastforward_by_amount_description, fastForwardMs, fastForwardMs)
        }
    }


    /**
     * Sets the duration from the player, then updateProgress sets duration, position and buffer
     * again.
     */
    private fun updateTimeline() {
        log(4,"updateTimeline")
        val timeBar = timeBar
        val player = player
        if (timeBar != null && player != null) {
            log(4,"updateTimeline duration ")
            timeBar.setDuration(player.getTotalTime())
        }
        updateProgress()
    }

    private fun updateProgress() {

        log(4,"updateProgress")
        // Returning here also ends the loop, since no new post is made.
        if (!isControlVisible() || !isAttachedToWindow) {
            return
        }
        val player = player
        // Without a player the time bar is reset to zero position, buffer and duration.
        var position: Long = 0
        var bufferedPosition: Long = 0
        var duration: Long = 0
        if (player != null) {
            position = player.getCurrentPosition().toLong()
            bufferedPosition = player.getBufferedPosition().toLong()
            duration = player.getTotalTime()
        }
        log(4,"updateProgress","position $position bufferedPosition $bufferedPosition duration $duration")
        val timeBar = timeBar
        if (timeBar != null) {
            timeBar.setDuration(duration)
            timeBar.setPosition(position)
            timeBar.setBufferedPosition(bufferedPosition)
        }
        // Cancel any pending update and schedule the next one.
        removeCallbacks(updateProgressAction)
        // Removing before posting keeps at most one pending refresh, and each event-driven call
        // restarts the one-second delay.
        postDelayed(updateProgressAction, progressUpdateIntervalMs.toLong())
    }

    /** Refreshes every control as they come into view; refreshes are skipped while hidden. */
    fun startShowAnimation() {
        // Only runs updateAll; any animation is left to the controller.
        updateAll()
    }

    fun requestPlayPauseFocus() {
        val playPauseView = playPauseButton
        playPauseView?.requestFocus()
    }

    private fun updateButton(
        enabled: Boolean,
        view: View?
    ) {
        log(4, "updateButton")
        // Layouts without this button are tolerated.
        if (view == null) {
            return
        }
        view.isEnabled = enabled
        // A disabled button is also dimmed to disabledOpacity.
        view.alpha = if (enabled) enabledOpacity else disabledOpacity
    }

    private fun log(level: Int, message: String, message1: String = "") {
        // Each log line carries the current source's contentId, which reads null when no player is
        // set.
        val video = player?.currentVideoSource()
        LoggerRegistry.instance().logger()
            .log(level, "FCPlayerControls","$message videoId ${video?.contentId} $message1")
    }

    private fun onFullScreenButtonClicked() {
        log(4, "onFullScreenButtonClicked")
        // Clicks are ignored without a listener, so the flag never changes unless someone is
        // notified.
        if (fullScreenListener == null) {
            return
        }
        // The state flips first, so the icon and the listener both see the new value.
        isFullScreen = !isFullScreen
        updateFullScreenButtonForState(fullScreenButton, isFullScreen)
        if (fullScreenListener != null) {
            fullScreenListener!!.onFullScreenChanged(isFullScreen)
        }
        updateAll()
    }

    private fun updateFullScreenButtonForState(
        fullScreenButton: ImageView?,
        isFullScreen: Boolean
    ) {

        log(4,"updateFullScreenButtonForState")
        if (fullScreenButton == null) {
            return
        }
        if (isFullScreen) {
            fullScreenButton.setImageDrawable(fullScreenExitDrawable)
            fullScreenButton.contentDescription = fullScreenExitDescription
        } else {
            fullScreenButton.setImageDrawable(fullScreenEnterDrawable)
            fullScreenButton.contentDescription = fullScreenEnterDescription
        }
    }

    /**
     * Registers the layout listener, schedules a hide if the controller reports the controls
     * showing, and starts the progress loop through updateAll.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playerControls!!.addLayoutListener()
        if (isControlsShowing()) {
            playerControls!!.scheduleHide()
        }
        updateAll()
    }

    /**
     * Undoes onAttachedToWindow: cancels the scheduled hide, the pending progress post and the
     * layout listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playerControls!!.cancelScheduled()
        removeCallbacks(updateProgressAction)
        playerControls!!.removeLayoutListener()
    }

    private fun setupClickHandler(view: View?, onClick: (View) -> Unit) {
        if (view == null) {
            return
        }

        // Hidden from the start; setViewVisible shows it later.
        view.visibility = View.GONE

        view.setOnClickListener { v -> onClick(v) }
    }

    private fun setViewVisible(view: View?, visible: Boolean) {

        if (view == null) {
            return
        }

        if (visible) {
            view.visibility = View.VISIBLE;
        } else {
            view.visibility = View.GONE;
        }
    }

    /**
     * Listener for fullscreen mode changes.
     */
    interface FullScreenListener {

        /**
         * Called when the fullscreen mode changed; [isFullScreen] is true in fullscreen mode.
         */
        fun onFullScreenChanged(isFullScreen: Boolean)
    }

    /**
     * Progress update listener.
     */
    interface ProgressUpdateListener

    /**
     * A single object serves as the player event listener, the time bar scrub listener and the
     * click listener for every media button.
     */
    inner class PlayerControlsListener : VideoEventListener, TimeBar.OnScrubListener, View.OnClickListener {

        override fun onEvent(videoEvent: VideoEvent) {

            // Event names map to refreshes: play/pause update the icon, progress moves the time
            // bar, and didSetVideo, video_loaded or ready refresh everything.
            if (videoEvent.name() === "play" || videoEvent.name() === "pause") {
                updatePlayPauseButton()
            }
            if (videoEvent.name() === "progress") {
                updateProgress()
            }
            if (videoEvent.name() === "didSetVideo" || videoEvent.name() === "video_loaded" || videoEvent.name() === "ready") {
                updateAll()
            }
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            traceScrub()
            // Cancels the pending hide so the controls stay up while the user drags.
            playerControls!!.cancelScheduled()
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            traceScrub()
            // Seeks only on a completed scrub; the Long position is narrowed to Int for seekTo.
            if (!canceled && this@FCPlayerControls.player != null) {
                this@FCPlayerControls.player!!.seekTo(position.toInt())
            }
            // The hide is rescheduled whether or not the scrub was canceled.
            playerControls!!.scheduleHide()
        }

        override fun onClick(view: View) {
            // Every click reschedules the hide, even when no player is set.
            playerControls!!.scheduleHide()
            val player = this@FCPlayerControls.player ?: return
            if (fastForwardButton === view) {
                val ffFrom = player.getCurrentPosition()
                // From 30000 ms this seeks to 40000; no clamp is applied here against the
                // duration.
                val ffTill = ffFrom + this@FCPlayerControls.fastForwardAmountMs
                player.seekTo(ffTill.toInt())
            } else if (rewindButton === view) {
                val rewindFrom = player.getCurrentPosition()
                // From 4000 ms this gives -6000, passed to seekTo unchanged.
                val rewindTill = rewindFrom - this@FCPlayerControls.rewindAmountMs
                player.seekTo(rewindTill.toInt())
            } else if (playPauseButton === view) {
                // Inverts the current session state, then refreshes the icon right away.
                player.setPlay(!player.isSessionActive())
                updatePlayPauseButton()
            }
        }
    }

    companion object {

        /**
         * Default for showTimeoutMs.
         */
        private const val DEFAULT_SHOW_TIMEOUT_MS = 5000

        /**
         * Called at scrub start and stop; its body is empty.
         */
        @JvmStatic
        fun traceScrub() {
            // Not implemented.
        }
    }
}
