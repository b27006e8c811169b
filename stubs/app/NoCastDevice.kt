package app

/**
 * Stand-in for the Cast SDK's session manager (play-services-cast-framework is not served): no
 * cast receiver is ever found, so the cast status is always "not connected" and no callback a
 * session registers is ever called.
 */
class NoCastDevice : RemoteMedia.Manager {

	override fun getCastStatus(): RemoteMedia.CastStatus = RemoteMedia.CastStatus(NOT_CONNECTED)

	override fun addCastCallback(callback: RemoteMediaEvent.CastCallback) {
	}

	override fun removeCastCallback(callback: RemoteMediaEvent.CastCallback) {
	}

	companion object {
		private const val NOT_CONNECTED = 1
	}
}
