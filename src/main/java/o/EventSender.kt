package o

import java.util.concurrent.Executors

/** Runs analytics work off the caller's thread, one piece after another. */
object EventSender {
    private val executor = Executors.newSingleThreadExecutor()

    fun send(block: () -> Unit) {
        executor.execute {
            try {
                block()
            } catch (e: Exception) {
                PrefsLogger.error("event not sent", e)
            }
        }
    }
}
