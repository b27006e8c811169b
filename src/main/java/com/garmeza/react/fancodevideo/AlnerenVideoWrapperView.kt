/*
 * Hosts a video player inside a FrameLayout and falls back to an inflated layout when the player
 * is disabled, fails to build, or reports a playback failure. On attach it builds exactly one
 * child, then pushes the host-set fields into the player as one AlnerenWrapperProperties. A
 * Choreographer frame loop started at attach re-measures the children every frame until detach.
 * The public methods forward to the player and do nothing once it has been cleared.
 */
package com.garmeza.react.fancodevideo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.facebook.react.bridge.ReactApplicationContext
import common.AlnerenEventPayloads
import common.AlnerenWrapperProperties
import common.PlaybackFailureListener
import common.R
import common.ReactEventEmitter

class AlnerenVideoWrapperView : FrameLayout, PlaybackFailureListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Set only by createVideoView and cleared by removeAlnerenVideoView, so it is non-null exactly
     * while the player child is in the tree.
     */
    var alnerenVideoView: AlnerenVideoView? = null

    var screenName: String = ""
    var appVersion: String = ""
    /**
     * Numeric ids start at -1 and string credentials at empty until the host assigns them before
     * attach.
     */
    var userId = -1
    var accessToken: String = ""
    var refreshToken: String = ""
    var fcMatchId = -1
    var roundId = -1
    var tourId = -1
    var entToken: String? = null
    var contestCategory: String? = "UNKNOWN__"
    var freeContestSsaiEnabled: Boolean = false
    var freeContestAdUiEnabled: Boolean = false
    var paidContestSsaiEnabled: Boolean = false
    var paidContestAdUiEnabled: Boolean = false
    var daiSdkType: String = ""
    var csaiEnabled: Boolean = false
    var fcStreamingLimitEnabled: Boolean = false
    var shouldEnableAlnerenSDK: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The content view must be built first so that `alnerenVideoView` exists when properties
        // are pushed below. Properties are read only at attach time.
        if (childCount == 0) {
            updateContentView()
        } else {
            scheduleLayoutPass()
        }

        if (alnerenVideoView != null) {
            alnerenVideoView?.setProperties(
                AlnerenWrapperProperties(
                    screenName, appVersion, userId,
                    accessToken, refreshToken, fcMatchId,
                    roundId, tourId, entToken,
                    contestCategory, freeContestSsaiEnabled,
                    freeContestAdUiEnabled, paidContestSsaiEnabled,
                    paidContestAdUiEnabled, csaiEnabled, daiSdkType,
                    fcStreamingLimitEnabled, shouldEnableAlnerenSDK
                )
            )
        }
    }

    private fun updateContentView() {
        try {
            if (shouldEnableAlnerenSDK) {
                createVideoView()
            } else {
                showFallbackView()
            }
        } catch (error: Exception) {
            // An exception from createVideoView routes to the same fallback as a disabled flag, so
            // the wrapper still gets a child.
            showFallbackView()
        }
        applyLayoutChanges()
    }

    /**
     * These calls do nothing while the fallback is shown, since `alnerenVideoView` is then null.
     */
    fun pausePlayback() {
        alnerenVideoView?.pausePlayer()
    }

    fun onHostStateChanged() {
        alnerenVideoView?.isHostStateAllowed()
    }

    fun releasePlayer() {
        alnerenVideoView?.releasePlayer()
    }

    fun stopPlayback() {
        alnerenVideoView?.stopStream()
    }

    fun refreshPlayer() {
        alnerenVideoView?.unregisterForEvents()
    }

    fun playUrl(contentUrl: String) {
        alnerenVideoView?.playStream(contentUrl)
    }

    fun resetPlayer() {
        alnerenVideoView?.resetPlayer()
    }

    fun reloadStream() {
        alnerenVideoView?.reloadStream()
    }

    fun checkSessionResumable() {
        alnerenVideoView?.isSessionResumable()
    }

    private fun createVideoView() {
        val context : Context = context
        val videoView = AlnerenVideoView(context)
        videoView.setBackgroundColor(Color.BLACK)
        alnerenVideoView = videoView
        // The wrapper implements PlaybackFailureListener, so the player gets a route back to
        // onPlaybackFailed.
        videoView.attachWrapper(this)
        addView(videoView)
    }

    private fun showFallbackView() {
        // Inflating with this as parent but attachToRoot false gives the fallback FrameLayout
        // layout params, and addView then attaches it.
        val fallbackView = LayoutInflater.from(context).inflate(R.layout.alneren_fallback_layout, this, false)
        addView(fallbackView)
        // The hide-controls event is emitted only when the view's context is a
        // ReactApplicationContext; otherwise nothing is sent.
        sendHideControlsEvent()
    }

    private fun removeAlnerenVideoView() {
        alnerenVideoView?.let {
            // The view is removed before its player is released, and the field is nulled afterward
            // so later forwarding calls become no-ops.
            removeView(it)
            it.releasePlayer()
        }
        alnerenVideoView = null
    }

    override fun onPlaybackFailed() {
        removeAlnerenVideoView()
        // No layout pass is requested here; the frame loop started at attach sizes the new
        // fallback child on the next frame.
        showFallbackView()
    }

    private fun sendHideControlsEvent() {
        val context = context
        if (context is ReactApplicationContext) {
            ReactEventEmitter.emitEvent(
                context, "hideControlsLayout", AlnerenEventPayloads.Payload.HideControls()
            )
        }
    }

    private fun applyLayoutChanges() {
        requestLayout()
        scheduleLayoutPass()
        // A translationZ of 9999 places the wrapper above sibling views that have lower elevation.
        ViewCompat.setTranslationZ(this, 9999f)
    }

    private var layoutPassCallback: Choreographer.FrameCallback? = null

    override fun onDetachedFromWindow() {
        // The frame loop reposts itself, so it would keep running after detach unless it is
        // removed here.
        layoutPassCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        layoutPassCallback = null
        super.onDetachedFromWindow()
    }

    // Re-measures and lays out the children on every frame.
    private fun scheduleLayoutPass() {
        // `this` inside the anonymous callback refers to the callback, so the wrapper is captured
        // first.
        val wrapper = this
        // Any previous callback is removed first, so repeated calls leave only one loop running.
        layoutPassCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                wrapper.measureChildren()
                wrapper.getViewTreeObserver().dispatchOnGlobalLayout()
                // Reposting the same object makes the loop run on every frame until
                // onDetachedFromWindow removes it.
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        layoutPassCallback = callback
        Choreographer.getInstance().postFrameCallback(callback)
    }

    private fun measureChildren() {
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // Each child is forced to the wrapper's own measured size, so a 1080x608 wrapper gives
            // every child exactly 1080x608 at the origin.
            childView.measure(
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            )
            childView.layout(0, 0, childView.measuredWidth, childView.measuredHeight)
        }
    }

    fun setErrorFallbackView(view: View?) {
    }

    fun getStreamingData() {
        alnerenVideoView?.sendStreamingData()
    }

    fun saveEntTokenAndStartVideo(token: String?) {
        // The token is also kept in the field, so the next attach's properties carry it.
        entToken = token
        alnerenVideoView?.saveEntToken(token)
        alnerenVideoView?.reloadStream()
    }

    fun retryClicked() {
        alnerenVideoView?.reloadStream()
    }

    fun pauseVideo() {
        alnerenVideoView?.pausePlayer()
    }

    fun goLive() {
        alnerenVideoView?.goLive()
    }

    fun muteVideo() {
        alnerenVideoView?.setMuted(true)
    }

    fun unmuteVideo() {
        alnerenVideoView?.setMuted(false)
    }
}
