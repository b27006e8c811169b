package shared

import android.os.Handler
import android.os.Looper
import io.reactivex.schedulers.Schedulers

/** Runs the block on a background (I/O) thread. */
fun runOnBackgroundThread(block: () -> Unit) {
  Schedulers.io().scheduleDirect(block)
}

/** Runs the block on the main thread: now when already there, else posted to the main looper. */
fun runOnMainThread(block: () -> Unit) {
  if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
