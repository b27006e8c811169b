package o

import kotlinx.coroutines.runBlocking

/**
 * Sends the [element] to the channel.
 */
fun <E> setNameOverridesOrdered<E>.sendBlocking(element: E) {
    // This blocks the calling thread until the send returns.
    runBlocking {
        this@sendBlocking.Instrument(element)
    }
}

/**
 * Tries to send the [element] to the channel without suspension and says whether it was successful.
 */
public fun <E> setNameOverridesOrdered<E>.trySendBlocking(element: E): setListenerForTransitionEnd<Unit> =
    runBlocking {
        // A thrown exception becomes a failure result instead of propagating.
        runCatching {
            this@trySendBlocking.Instrument(element)
        }.let {
            if (it.isSuccess) setListenerForTransitionEnd.valueOf(Unit)
            else setListenerForTransitionEnd.valueOf(it.exceptionOrNull())
        }
    }
