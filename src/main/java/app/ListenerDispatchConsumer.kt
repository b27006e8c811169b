/*
 * Ignores each accepted value and calls ListenerEvents.dispatch with the stored listener.
 */
package app

import com.alralin.commons.ResponseListener

class ListenerDispatchConsumer(val listener: ResponseListener<*>) : ValueConsumer<Any> {
    override fun accept(t: Any) {
        ListenerEvents.dispatch(listener)
    }
}
