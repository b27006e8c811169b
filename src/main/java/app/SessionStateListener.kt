package app

/** Told each time a [VideoSession] moves to another state. */
fun interface SessionStateListener {
	fun onStateChanged(session: VideoSession)
}
