package app

/** The cast layer as a video session sees it: the state of the cast connection and its callbacks. */
object RemoteMedia {

	interface Manager {
		fun getCastStatus(): CastStatus

		fun addCastCallback(callback: RemoteMediaEvent.CastCallback)

		fun removeCastCallback(callback: RemoteMediaEvent.CastCallback)
	}

	/** The cast connection's state; 3 means a receiver is connected and plays the session's source. */
	class CastStatus(private val state: Int) {
		fun getState(): Int = state
	}
}
