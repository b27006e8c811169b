package app

import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.VideoSource

/**
 * Which player shows each video source, and which source plays now. Only one source plays at a
 * time: when another starts, the player of the one playing before is paused (unless its session
 * was suspended, which paused it already).
 */
object VideoPlayerRegistry {
	private val players = HashMap<VideoSource, FCVideoPlayer>()
	private val suspended = HashSet<VideoSource>()
	private var playing: VideoSource? = null

	@Synchronized
	fun attach(videoSource: VideoSource, player: FCVideoPlayer) {
		players[videoSource] = player
	}

	@Synchronized
	fun play(videoSource: VideoSource) {
		val previous = playing
		playing = videoSource
		suspended.remove(videoSource)
		if (previous != null && previous != videoSource && previous !in suspended) {
			players[previous]?.setPlay(false)
		}
	}

	@Synchronized
	fun pauseSource(videoSource: VideoSource) {
		if (playing == videoSource) {
			playing = null
		}
	}

	@Synchronized
	fun markSuspended(videoSource: VideoSource) {
		suspended.add(videoSource)
	}

	@Synchronized
	fun releaseSource(videoSource: VideoSource) {
		pauseSource(videoSource)
		players.remove(videoSource)
	}

	@Synchronized
	fun unregisterSource(videoSource: VideoSource) {
		releaseSource(videoSource)
		suspended.remove(videoSource)
	}
}
