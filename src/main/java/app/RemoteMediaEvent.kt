package app

/** What the cast layer tells a video session about the cast connection. */
object RemoteMediaEvent {

	/** Registered with a [RemoteMedia.Manager] while a session may be cast. */
	open class CastCallback {
		class Default : CastCallback()
	}
}
