package o

/** How long to wait before retry number [attempt] (1 for the first retry). */
interface BackoffPolicy {
    fun delayMillis(attempt: Int): Long
}
