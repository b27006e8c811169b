package common

/** The clock the chat code reads (wall-clock milliseconds). */
object TimeProvider {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
