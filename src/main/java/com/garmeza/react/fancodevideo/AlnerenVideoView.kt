package com.garmeza.react.fancodevideo

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.VideoSource
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import common.AlnerenEventPayloads
import common.AlnerenWrapperProperties
import common.PlaybackFailureListener
import common.ReactEventEmitter
import common.VideoEventListener

/**
 * The live video view inside AlnerenVideoWrapperView: an FCVideoPlayer that plays the stream URL
 * JS gives it for the wrapper's match, reports where the stream is to JS, and tells the wrapper
 * when playback fails so it can show its fallback. While it is in a window it hands the React
 * host's resume, pause and destroy to the player (FCVideoPlayer's onHostResume/onHostPause/
 * onHostDestroy), so the stream pauses while the app is away and plays again on return.
 */
class AlnerenVideoView(context: Context) : FrameLayout(context), LifecycleEventListener {

    private val player = FCVideoPlayer(context)
    private var properties: AlnerenWrapperProperties? = null
    private var failureListener: PlaybackFailureListener? = null
    private var streamUrl: String? = null
    private var playerStarted = false

    private val eventListener = VideoEventListener { event ->
        // a lost network only pauses the player, which plays again when the network returns
        if (event.name() == "onError" && event.value("retryType") != "NO_INTERNET") {
            failureListener?.onPlaybackFailed()
        }
    }

    init {
        addView(player, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        player.addEventListener(eventListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? ReactContext)?.addLifecycleEventListener(this)
    }

    override fun onDetachedFromWindow() {
        (context as? ReactContext)?.removeLifecycleEventListener(this)
        super.onDetachedFromWindow()
    }

    override fun onHostResume() {
        player.onHostResume()
    }

    override fun onHostPause() {
        player.onHostPause()
    }

    override fun onHostDestroy() {
        player.onHostDestroy()
    }

    fun setProperties(properties: AlnerenWrapperProperties) {
        this.properties = properties
    }

    fun attachWrapper(listener: PlaybackFailureListener) {
        failureListener = listener
    }

    fun playStream(url: String) {
        streamUrl = url
        val source = VideoSource()
        source.setUrl(url)
        source.contextParams["contentType"] = "LIVE"
        properties?.let {
            source.contentId = it.fcMatchId.toString()
            source.contextParams["matchId"] = it.fcMatchId
            source.contextParams["tourId"] = it.tourId
            source.contextParams["roundId"] = it.roundId
            source.contextParams["screenName"] = it.screenName
        }
        if (!playerStarted) {
            playerStarted = true
            player.addOnOrientationChangeListener()
        }
        player.setPlay(true, source)
    }

    fun pausePlayer() {
        player.setPlay(false)
    }

    /** Resumes the player while the view is shown in a window, pauses it otherwise. */
    fun isHostStateAllowed(): Boolean {
        val allowed = isAttachedToWindow && windowVisibility == View.VISIBLE
        if (allowed) player.onHostResume() else player.onHostPause()
        return allowed
    }

    fun releasePlayer() {
        player.onHostDestroy()
    }

    fun stopStream() {
        player.stopVideoSession()
    }

    /** JS's playVideo (through the wrapper's refreshPlayer): the paused stream plays again. */
    fun unregisterForEvents() {
        player.setPlay(true)
    }

    fun resetPlayer() {
        player.stopVideoSession()
        streamUrl = null
    }

    fun reloadStream() {
        val url = streamUrl ?: return
        player.stopVideoSession()
        playStream(url)
    }

    fun isSessionResumable(): Boolean = player.isSessionActive()

    fun saveEntToken(token: String?) {
        properties?.entToken = token
    }

    fun goLive() {
        player.seekToLive()
    }

    fun setMuted(muted: Boolean) {
        player.setVolume(if (muted) 0f else 1f)
    }

    /** Sends the stream's position, duration and state to JS as "streamingData". */
    fun sendStreamingData() {
        val reactContext = context as? ReactContext ?: return
        val data = mapOf<String, Any>(
            "currentPosition" to player.getCurrentPosition(),
            "bufferedPosition" to player.getBufferedPosition(),
            "duration" to player.getTotalTime(),
            "isLive" to player.isLive(),
            "isPlaying" to player.isPlaying()
        )
        ReactEventEmitter.emitEvent(reactContext, "streamingData", AlnerenEventPayloads.Payload.StreamingData(data))
    }
}
