/*
 * Casts input to CallbackHolder and transforms it, applying the held function to the stored value.
 */
package o

import arrow.Kind

internal class MappedCall(
    private val value: Any?
) : (Kind<Any?, Any>) -> CallbackHolder {
    override fun invoke(
        it: Kind<Any?, Any>
    ): CallbackHolder = (it as CallbackHolder).transform { f: (Any?) -> Any? -> f.invoke(value) }
}
