package o

/** A pending event kept in storage: its JSON, time, queue ("FILTERED"/"UNFILTERED"), id and retry count. */
data class PersistedEvent(
    val payload: String,
    val timestamp: Long,
    val status: String,
    val eventId: String,
    val retryCount: Int
)
