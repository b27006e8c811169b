package app

/** Runs a block whose failure must not reach the caller. */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
