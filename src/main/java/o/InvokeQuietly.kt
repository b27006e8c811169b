package o

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/** Runs a side task (tracking) whose failure must not reach the caller; the error is logged. */
fun invokeQuietly(block: () -> Unit): Disposable {
    try {
        block()
    } catch (e: Exception) {
        AppLog.logError("Quiet task failed", e)
    }
    return Disposables.disposed()
}
