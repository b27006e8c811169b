/*
 * Keeps a play/pause image in sync with an FCVideoPlayer's session state and toggles playback when
 * it is tapped. Once setPlayer runs on the main thread, it finds the fc_play_pause child, gives it
 * the shared PlayPauseListener and draws the icon. After that, clicks and any "play" or "pause"
 * event passed to that listener redraw it through updatePlayPauseButton.
 */
package com.alneren.video.controls.views

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alneren.video.FCVideoPlayer
import com.google.android.exoplayer2.util.Assertions
import shared.LoggerRegistry
import common.VideoEvent
import common.VideoEventListener
import shared.R

class PlayPauseButton : FrameLayout {

    private var playPauseView: View? = null
    private var player: FCVideoPlayer? = null
    /**
     * This one instance, made in the constructor, acts both as the child's click listener and as a
     * receiver of video events.
     */
    private var listener: PlayPauseListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor creates the click listener here. setPlayer attaches it to the
     * fc_play_pause child, which a layout adds only after the constructor has run.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        listener = PlayPauseListener()
    }

    fun setPlayer(player: FCVideoPlayer) {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // For the same player, it returns before touching the child, so the listener is not
        // attached again and nothing is redrawn.
        if (this.player === player) {
            return
        }

        this.player = player
        playPauseView = findViewById(R.id.fc_play_pause)
        playPauseView?.setOnClickListener(listener)
        updatePlayPauseButton()
    }

    private fun updatePlayPauseButton() {
        logEvent(Log.INFO, "updatePlayPauseButton", "")
        // Returns quietly while hidden (INVISIBLE or GONE), detached, before setPlayer has found
        // the child, or with no player; the icon then stays as it is until the next call.
        if (!isVisibleNow() || !isAttachedToWindow || playPauseView == null || player == null) {
            return
        }

        if (player!!.isSessionActive()) {
            (playPauseView as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_pause))
            playPauseView!!.contentDescription = resources.getString(R.string.fc_controls_play_description)
        } else {
            (playPauseView as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_play))
            playPauseView!!.contentDescription = resources.getString(R.string.fc_controls_pause_description)
        }

    }

    private fun isVisibleNow(): Boolean {
        return visibility == View.VISIBLE
    }

    inner class PlayPauseListener : VideoEventListener, View.OnClickListener {
        override fun onEvent(videoEvent: VideoEvent) {
            // Events with any other name are ignored.
            if (videoEvent.name() == "play" || videoEvent.name() == "pause") updatePlayPauseButton()
        }

        override fun onClick(v: View?) {
            // Inverts the current state, pausing an active session or starting an inactive one,
            // and redraws the icon at once instead of waiting for an event.
            player!!.setPlay(!player!!.isSessionActive())
            updatePlayPauseButton()
        }

    }

    private fun logEvent(priority: Int, message: String, eventData: String) {

        val videoSource = player!!.currentVideoSource()
        val playRef = videoSource?.pathUrl

        LoggerRegistry.instance().logger().log(priority, "PlayPauseControls", "$message videoId $playRef $eventData")
    }
}
