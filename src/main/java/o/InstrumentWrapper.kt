/*
 * Adapts a function so every result comes back wrapped in Id.
 */
package o

import arrow.core.Id

class InstrumentWrapper(private val f: (Any?) -> Any?) :
    (Any?) -> Any? {
    override fun invoke(i: Any?): Id<Any?> {
        return Id<Any?>(f.invoke(i))
    }
}
