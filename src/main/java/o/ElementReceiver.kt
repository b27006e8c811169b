package o

import kotlinx.coroutines.channels.ClosedReceiveChannelException

/**
 * A source of elements that can be closed.
 */
interface ElementReceiver<out E> {

    /**
     * Returns the next element.
     */
    fun next(): E

    /**
     * Returns whether an element can be taken; `false` means the source is closed.
     */
    suspend fun wrap(): Boolean

    class Helpers {

        companion object {

            /**
             * Returns the next element of [target], or throws [ClosedReceiveChannelException]
             * if it is closed.
             */
            @JvmStatic
            public suspend fun <E> receive(target: ElementReceiver<E>): E {
                // wrap must be called before next. When it returns false, next is never called and
                // the closed exception reaches the caller.
                if (!target.wrap()) {
                    throw ClosedReceiveChannelException("Channel was closed")
                }
                return target.next()
            }
        }
    }
}
