package o

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

/**
 * Sends the [element] to the channel.
 */
fun <E> SendChannel<E>.sendBlocking(element: E) {
    // This blocks the calling thread until the send returns.
    runBlocking {
        this@sendBlocking.send(element)
    }
}

/**
 * Tries to send the [element] to the channel without suspension and says whether it was successful.
 */
@OptIn(InternalCoroutinesApi::class)
public fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> =
    runBlocking {
        // A thrown exception becomes a failure result instead of propagating.
        runCatching {
            this@trySendBlocking.send(element)
        }.let {
            if (it.isSuccess) ChannelResult.success(Unit)
            else ChannelResult.closed(it.exceptionOrNull())
        }
    }
