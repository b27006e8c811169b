/*
 * Runs playback of one VideoSource as a state machine over VideoSessionState. It drives a
 * PlayerView and forwards VideoEvents to an optional FCVideoPlayer. loadSession wires the view's
 * listener and the cast callback, and startPlaying then binds the view to the session and resumes
 * it. Events from the view reach handleCastEvent. Remote playback events reach castEventHandler,
 * posted through mainHandler, which turns remote positions into absolute live positions using
 * seekDelta. Many public calls skip their local work, and never complete the given callback, while
 * castListenerCallback is non-null. Equality and hashing depend only on the current videoSource.
 */
package app

import android.os.Handler
import android.view.ViewGroup
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoHostType
import com.alneren.video.remote.SeekRemoteLiveState
import com.alneren.video.session.VideoSessionState
import common.Logger
import common.SessionCallback
import common.VideoEvent
import common.VideoEventFactory
import common.VideoEventListener

/**
 * The player may be null, in which case events built for it are dropped; videoSource is replaced
 * when a "video_loaded" event arrives.
 */
class VideoSession(
	private var videoSource: VideoSource,
	private val mobilePlayerView: PlayerView,
	private val remoteMediaManager: RemoteMedia.Manager,
	private var player: FCVideoPlayer?,
	private val logger: Logger
) {

	/**
	 * Counts replays after retryable errors; a "play" event resets it, so at most maxRetries
	 * replays happen between successful starts.
	 */
	private var retryCount: Int = 0
	/**
	 * While non-null, stopSession, suspendPlayback, pause, seekTo and startPlaying skip their
	 * local work; clearRemoteSession sets it back to null.
	 */
	private var castListenerCallback: RemotePlayback.Session? = null
	private var stateListener: SessionStateListener? = null
	/**
	 * Gap between the live edge and the remote playhead, added to remote positions for live
	 * streams: live edge 60000 and remote 58000 give 2000, so a later remote 59000 is reported as
	 * 61000.
	 */
	private var seekDelta: Long = 0L
	/**
	 * Keeps registerCastListener from adding castCallback twice; unregisterCastListener clears it.
	 */
	private var castListenerRegistered = false
	/**
	 * 100 is the default playhead, restored by resetSession, by the "end" event and when an event
	 * carries no playhead.
	 */
	private var playheadPosition: Long = 100L
	private var duration: Long = videoSource.getDuration()?.toLong() ?: 100L
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the session, so remote
	 * events change state on that thread.
	 */
	private val mainHandler = Handler()

	// Live streams are seeked slightly past the live edge position
	private val resumeOffset =
		if (videoSource.isLive()) {
			5000
		} else {
			0
		}
	/**
	 * Subtracted on every resumeSession, so a playhead of 30000 resumes from 29000, and each
	 * further resume subtracts again.
	 */
	private var resumeAdjustment: Int = 1000

	private var sessionState: VideoSessionState = VideoSessionState.CREATED
	private var videoHostType: VideoHostType = VideoHostType.MOBILE
	private var seekRemoteLiveState = SeekRemoteLiveState.IDLE
	private val eventBuilder = VideoEventFactory()
	private val maxRetries = 3

	/**
	 * Receives the local view's events, since setupPlayer installs it on mobilePlayerView.
	 */
	private val castStateListener = VideoEventListener {
		handleCastEvent(it)
	}

	private val castCallback: RemoteMediaEvent.CastCallback = RemoteMediaEvent.CastCallback.Default()

	fun getDuration(): Long = duration

	fun getPlayheadPosition(): Long = playheadPosition

	/**
	 * The view gets its listener and the cast callback is registered before the source is set on
	 * the view.
	 */
	fun loadSession() {
		log(4, "Load Session")
		setState(VideoSessionState.LOADING)
		setupPlayer()
		registerCastListener()
		mobilePlayerView.setVideoSource(videoSource)
	}

	fun getVideoSource(): VideoSource = videoSource

	fun startPlaying(action: SessionCallback) {
		log(4, "start Session")
		if (castListenerCallback == null) {
			startNewSession(action)
		}
	}

	/**
	 * The view reset and registry unregistration always run; the reset and completion only run
	 * without a remote callback.
	 */
	fun stopSession(action: SessionCallback) {
		log(4, "stopSession")
		mobilePlayerView.reset()
		VideoPlayerRegistry.unregisterSource(videoSource)

		if (castListenerCallback == null) {
			resetSession()
			action.onComplete()
		}
	}

	fun suspendPlayback(action: SessionCallback) {
		log(4, "suspendSession ${videoSource.getContentId()}")
		mobilePlayerView.pause()
		if (castListenerCallback == null) {
			suspendSession()
			action.onComplete()
		}
	}

	/**
	 * Branches are tested in order and the first match wins. ERROR and PAUSED become RESUMED by
	 * direct assignment, so the state listener is not told. From CREATED, LOADING, LOADED or
	 * STARTED, resumeIfNeeded does nothing.
	 */
	fun play(action: SessionCallback) {
		log(4, "play ${videoSource.getContentId()}")
		when {
			sessionState == VideoSessionState.PLAYING -> return

			sessionState == VideoSessionState.FINISHED -> startPlaying(action)

			sessionState == VideoSessionState.SUSPENDED -> resumeSession(action)

			isCasting() && sessionState != VideoSessionState.PLAYING -> playRemote()

			sessionState == VideoSessionState.ERROR -> {
				sessionState = VideoSessionState.RESUMED
				mobilePlayerView.play(videoSource)
			}

			sessionState != VideoSessionState.PLAYING -> {
				if (sessionState == VideoSessionState.PAUSED) {
					sessionState = VideoSessionState.RESUMED
				}
				resumeIfNeeded()
			}
		}
	}

	/**
	 * pausePlayer then only records PAUSED if the state is not SUSPENDED, FINISHED or ERROR.
	 */
	fun pause() {
		log(4, "pause")
		if (sessionState != VideoSessionState.SUSPENDED &&
			sessionState != VideoSessionState.FINISHED &&
			castListenerCallback == null
		) {
			pausePlayer()
		}
	}

	fun stopPlayer() = mobilePlayerView.stop()

	fun seekTo(position: Int) {
		log(4, "seekTo")
		playheadPosition = position.toLong()
		mobilePlayerView.seekTo(position)
		if (castListenerCallback == null) {
			notifyPlayer(eventBuilder.createSeekEvent())
		}
	}

	/**
	 * The stored playhead is the live edge plus resumeOffset: edge 120000 on a live stream gives
	 * 125000, while a non-live source gets 0 added. While remote, it marks the seek as started
	 * instead of sending a seek event.
	 */
	fun seekToLive() {
		mobilePlayerView.seekToLiveEdge()
		val seekPosition = mobilePlayerView.getLiveEdgePosition() + resumeOffset

		if (castListenerCallback != null) {
			seekRemoteLiveState = SeekRemoteLiveState.START
		} else {
			notifyPlayer(eventBuilder.createSeekEvent())
		}
		playheadPosition = seekPosition

		log(4, "seekToLive ", " seekPosition $seekPosition")
	}

	fun getVideoHostType(): VideoHostType = videoHostType

	/**
	 * Runs from stopSession, from the remote "FINISHED" event and from unrecoverable errors, and
	 * leaves the state FINISHED.
	 */
	fun resetSession() {
		log(4, "resetSession ", " VideoSession")
		setHostType(VideoHostType.MOBILE)
		duration = videoSource.getDuration()?.toLong() ?: 100L
		playheadPosition = 100L
		mobilePlayerView.reset()
		clearRemoteSession()
		unregisterCastListener()
		setState(VideoSessionState.FINISHED)
		VideoPlayerRegistry.releaseSource(videoSource)
	}

	fun setPlayer(videoPlayer: FCVideoPlayer) {
		VideoPlayerRegistry.attach(videoSource, videoPlayer)
	}

	fun updatePlayer(player: FCVideoPlayer?) {
		this.player = player
	}

	/** Shows this session's view inside the given player (moving it from any other) and sends the player its events. */
	fun attach(videoPlayer: FCVideoPlayer) {
		updatePlayer(videoPlayer)
		setPlayer(videoPlayer)
		// A view already inside this player is not removed and added again.
		if (mobilePlayerView.parent === videoPlayer) {
			return
		}
		(mobilePlayerView.parent as? ViewGroup)?.removeView(mobilePlayerView)
		videoPlayer.addView(
			mobilePlayerView,
			ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		)
	}

	/** A session cast to a receiver goes on playing there whatever its host on the device does. */
	fun playsInBackground(): Boolean = isCasting()

	fun onHostPause() {
		mobilePlayerView.onStop()
	}

	fun getSessionState(): VideoSessionState = sessionState

	fun isCasting(): Boolean = remoteMediaManager.getCastStatus().getState() == 3

	fun getPlayerView(): PlayerView = mobilePlayerView

	fun setStateListener(stateListener: SessionStateListener?) {
		this.stateListener = stateListener
	}

	/**
	 * Events are dropped when no player is attached.
	 */
	private fun notifyPlayer(pathStrategy: VideoEvent) {
		player?.dispatchEvent(pathStrategy)
	}

	/**
	 * While casting, local playback is paused. If the remote session already plays this source, it
	 * only seeks to live; otherwise an inline callback marks RESUMED, plays remotely and completes
	 * the action, and then the state becomes PLAYING. Locally it seeks to the adjusted playhead
	 * and plays. Branches that do not return also end in seekToLive, so the stored playhead ends
	 * at the live edge plus resumeOffset.
	 */
	private fun resumeSession(action: SessionCallback) {
		log(4, "resume session")
		registerCastListener()
		playheadPosition -= resumeAdjustment
		if (isCasting()) {
			pausePlayer()
			castListenerCallback?.let { player ->
				if (player.getVideoSource() == videoSource) {
					seekToLive()
					return
				}
			}
			object : SessionCallback() {
				override fun onComplete() {
					setState(VideoSessionState.RESUMED)
					onRemotePlay()
					action.onComplete()
				}
			}.onComplete()
			markRemotePlaying()
		} else {
			setState(VideoSessionState.RESUMED)
			mobilePlayerView.seekTo(playheadPosition.toInt())
			resumeIfNeeded()
			action.onComplete()
		}
		seekToLive()
	}

	private fun setupPlayer() {
		mobilePlayerView.setEventListener(castStateListener)
	}

	private fun markRemotePlaying() {
		setState(VideoSessionState.PLAYING)
	}

	private fun startNewSession(action: SessionCallback) {
		mobilePlayerView.setVideoSession(this)
		setState(VideoSessionState.STARTED)
		resumeSession(action)
	}

	/**
	 * castCallback stays removed from the manager until resumeSession registers it again.
	 */
	private fun suspendSession() {
		setState(VideoSessionState.SUSPENDED)
		VideoPlayerRegistry.markSuspended(videoSource)
		VideoPlayerRegistry.pauseSource(videoSource)
		unregisterCastListener()
	}

	private fun extractPlayhead(event: VideoEvent) {
		// A missing playhead resets to 100, while a missing duration keeps the previous value.
		playheadPosition = (event.value("playheadPosition") as Int?)?.toLong() ?: 100L
		(event.value("duration") as Int?)?.let { duration = it.toLong() }
	}

	private fun clearRemoteSession() {
		log(4, "clearRemoteSession  ")
		setHostType(VideoHostType.MOBILE)
		castListenerCallback?.let { player ->
			player.removeEventListener(castEventHandler)
			castListenerCallback = null
		}
	}

	/**
	 * Only RESUMED or PLAYING start playback, through the registry and then the view, ending in
	 * PLAYING.
	 */
	private fun resumeIfNeeded() {
		if (sessionState == VideoSessionState.RESUMED || sessionState == VideoSessionState.PLAYING) {
			playVideoSource()
			mobilePlayerView.play()
			setState(VideoSessionState.PLAYING)
		}
	}

	private fun playVideoSource() {
		if (sessionState == VideoSessionState.RESUMED || sessionState == VideoSessionState.PLAYING) {
			VideoPlayerRegistry.play(videoSource)
		}
	}

	private fun pausePlayer() {
		mobilePlayerView.pause()
		pausePlayback()
	}

	private fun playRemote() {
		castListenerCallback ?: return
	}

	private fun registerCastListener() {
		if (!castListenerRegistered) {
			log(4, "registerCastListener ")
			castListenerRegistered = true
			remoteMediaManager.addCastCallback(castCallback)
		}
	}

	private fun unregisterCastListener() {
		log(4, "unregisterCastListener ")
		castListenerRegistered = false
		remoteMediaManager.removeCastCallback(castCallback)
	}

	/**
	 * The field is written before notifying, so a listener reading getSessionState sees the new
	 * state; repeated states notify nothing.
	 */
	private fun setState(newState: VideoSessionState) {
		log(4, "SessionState ", newState.toString())
		val previousState = sessionState
		sessionState = newState
		if (previousState != newState) {
			stateListener?.onStateChanged(this)
		}
	}

	private fun setHostType(newType: VideoHostType) {
		videoHostType = newType
		log(4, "setVideoHostType")
	}

	/**
	 * Local playback is paused before the player is told playback started on the current host.
	 */
	private fun onRemotePlay() {
		pausePlayer()
		setState(VideoSessionState.PLAYING)
		notifyPlayer(
			eventBuilder.played(
				videoHostType,
				true,
				mobilePlayerView.isLive(),
				mobilePlayerView.playbackInfo()
			)
		)
	}

	/**
	 * SUSPENDED, FINISHED and ERROR are never overwritten by PAUSED.
	 */
	private fun pausePlayback() {
		if (sessionState != VideoSessionState.SUSPENDED &&
			sessionState != VideoSessionState.FINISHED &&
			sessionState != VideoSessionState.ERROR
		) {
			setState(VideoSessionState.PAUSED)
		}
	}

	/**
	 * Each line carries the content id, host type, player type and state, then the extra data.
	 */
	private fun log(level: Int, message: String, data: String = "") {
		val fullMessage = buildString {
			append(message)
			append(" videoId ${videoSource.getContentId()}")
			append(" videoHostType: $videoHostType")
			append(" playerType: ${mobilePlayerView.getPlayerType()} ")
			append(" videoSessionState $sessionState")
			append(data)
		}
		logger.log(level, "VideoSession", fullMessage)
	}

	/**
	 * Two sessions for the same source are equal, matching hashCode.
	 */
	override fun equals(other: Any?): Boolean {
		return (other is VideoSession && videoSource == other.getVideoSource())
	}

	override fun hashCode(): Int = videoSource.hashCode()

	/**
	 * The remote playhead comes from the event, but duration is read from the local view. Once a
	 * remote live seek is COMPLETED and the edge is ahead of the playhead, the gap is stored in
	 * seekDelta and the state goes back to IDLE. Progress is logged at level 2 and other types at
	 * level 4.
	 */
	private val castEventHandler = RemotePlayback.EventListener { cast ->
		mainHandler.post {
			if (cast != null) {
				playheadPosition = cast.getLong("playheadPosition")
				duration = mobilePlayerView.duration()
				var absolutePlayheadPosition = playheadPosition
				if (seekRemoteLiveState == SeekRemoteLiveState.COMPLETED &&
					mobilePlayerView.getLiveEdgePosition() > playheadPosition
				) {
					seekDelta = mobilePlayerView.getLiveEdgePosition() - playheadPosition
					seekRemoteLiveState = SeekRemoteLiveState.IDLE
					log(
						4,
						"setDelta",
						"LiveEdge ${mobilePlayerView.getLiveEdgePosition()} playHeadPosition $playheadPosition delta $seekDelta"
					)
				}
				if (mobilePlayerView.isLive()) {
					absolutePlayheadPosition = playheadPosition + seekDelta
				}
				if (cast.getType() === "PROGRESS") {
					log(
						2,
						"mediaEventListener",
						"progress playHeadPosition $playheadPosition absolutePlayHeadPosition $absolutePlayheadPosition delta $seekDelta"
					)
				} else {
					log(
						4,
						"mediaEventListener",
						"${cast.getType()} playHeadPosition $playheadPosition absolutePlayHeadPosition $absolutePlayheadPosition delta $seekDelta"
					)
				}
				when (cast.getType()) {
					"DID_PLAY" -> onRemotePlay()
					"PROGRESS" -> notifyPlayer(
						VideoEventFactory.progress(
							absolutePlayheadPosition,
							duration,
							mobilePlayerView.bufferedPosition(),
							mobilePlayerView.currentPosition(),
							mobilePlayerView.isBuffering(),
							mobilePlayerView.playbackState()
						)
					)
					"PAUSED" -> {
						pausePlayback()
						notifyPlayer(eventBuilder.paused(videoHostType))
					}
					"FINISHED" -> {
						// A remote finish while suspended is ignored, so a suspended session is
						// not reset by it.
						if (sessionState != VideoSessionState.SUSPENDED) {
							notifyPlayer(eventBuilder.ended(videoHostType))
							resetSession()
						}
					}
				}
			}
		}
	}

	private fun handleCastEvent(event: VideoEvent) {
		when (event.name()) {
			"onError" -> {
				// Example: at retryCount 3 a PLAYER_ERROR is not replayed but relabelled
				// SOURCE_ERROR before being forwarded; other retry types pass through unchanged.
				val errorContext = event.data()["retryType"]
				val isRetryable = errorContext == "PLAYER_ERROR" || errorContext == "AUTO_RETRY"

				if (isRetryable && retryCount < maxRetries) {
					retryCount++
					mobilePlayerView.play(videoSource)
				} else {
					if (errorContext == "PLAYER_ERROR" || errorContext == "AUTO_RETRY") {
						event.data()["retryType"] = "SOURCE_ERROR"
					}
					// The state passes through ERROR and ends FINISHED after resetSession.
					pause()
					notifyPlayer(VideoEventFactory.createErrorEvent(event.data()))
					setState(VideoSessionState.ERROR)
					VideoPlayerRegistry.unregisterSource(videoSource)
					resetSession()
				}
			}
			"progress" -> extractPlayhead(event)

			"play" -> {
				retryCount = 0
				extractPlayhead(event)
				setState(VideoSessionState.PLAYING)
			}

			"didSetVideo" -> playVideoSource()

			"video_loaded" -> {
				// From here on, equality and hashing follow the new source.
				videoSource = event.value("videoSource") as VideoSource
				setState(VideoSessionState.LOADED)
			}

			"adsLoadError" -> {
				// After an ad load error, server-side ad insertion is turned off on the source and
				// its DAI SDK type set to NO_SDK.
				videoSource.getSsai().setEnabled(false)
				videoSource.getSsai().setDaiSdkType(DAISDKType.NO_SDK)
			}

			"end" -> playheadPosition = 100L
			"pause" -> pausePlayback()
		}
	}
}
