package common

/** Told when a countdown reaches its end date. */
interface CountdownListener {
    fun onTimerCompleted(date: java.util.Date?)
}
