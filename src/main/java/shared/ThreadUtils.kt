package shared

import io.reactivex.schedulers.Schedulers
import o.MainThreadExecutor

/** Runs the block on a background (I/O) thread. */
fun runOnBackgroundThread(block: () -> Unit) {
  Schedulers.io().scheduleDirect(block)
}

/** Runs the block on the main thread: now when already there, else posted to the main looper. */
fun runOnMainThread(block: () -> Unit) {
  MainThreadExecutor.getInstance().execute(block)
}
