package common

import io.reactivex.disposables.Disposable

/** Disposes unless already disposed. */
fun Disposable.disposeSafely() {
    if (!isDisposed) dispose()
}
