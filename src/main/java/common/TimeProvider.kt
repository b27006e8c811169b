package common

/** The clock the chat code reads: the app's clock, by the server's time (ClockUtils). */
object TimeProvider {
    @JvmStatic
    fun currentTimeMillis(): Long = ClockUtils.now()
}
