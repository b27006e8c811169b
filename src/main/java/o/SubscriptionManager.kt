package o

/** Keeps the GraphQL subscription socket connected. */
interface SubscriptionManager {
    /** Reconnects after the wait the backoff policy gives for this attempt. */
    fun reconnect()
}
