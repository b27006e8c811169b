/*
 * Calls f on the input and returns its result wrapped in Id.
 */
package o

import arrow.core.Id

class InstrumentWrapperAlt(private val f: (Any?) -> Any?) :
    (Any?) -> Any? {
    override fun invoke(i: Any?): Id<Any?> {
        return Id<Any?>(f.invoke(i))
    }
}
