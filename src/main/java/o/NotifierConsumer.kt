/*
 * Ignores each received value and calls Notifier.dispatch with the held target on every accept.
 */
package o

class NotifierConsumer(val target: Notifier) : EventConsumer {

    override fun accept(value: Any?) {
        Notifier.dispatch(target)
    }
}
