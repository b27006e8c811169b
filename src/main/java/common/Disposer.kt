package common

import io.reactivex.disposables.Disposable

/** Disposes a subscription unless it is already disposed. */
object Disposer {
    @JvmStatic
    fun dispose(disposable: Disposable) {
        if (!disposable.isDisposed) disposable.dispose()
    }
}
