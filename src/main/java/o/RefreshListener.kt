package o

/** Told when the pending-requests carousel starts reloading its requests. */
interface RefreshListener {
    fun onRefreshStarted()
}
