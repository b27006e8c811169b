package app

import com.alneren.video.base.VideoSource

/** Playback of a video source on a cast receiver, and the events ("DID_PLAY", "PROGRESS", "PAUSED", "FINISHED") it sends. */
object RemotePlayback {

	interface Session {
		fun getVideoSource(): VideoSource

		fun removeEventListener(listener: EventListener)
	}

	fun interface EventListener {
		fun onEvent(event: Event?)
	}

	class Event(private val type: String, private val values: Map<String, Long>) {
		fun getType(): String = type

		fun getLong(key: String): Long = values[key] ?: 0L
	}
}
