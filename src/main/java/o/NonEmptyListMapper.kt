/*
 * Applies one argument to each function in a non-empty list, returning results in order.
 */
package o

import arrow.Kind

class NonEmptyListMapper internal constructor(private val ff: Kind<Any, (Any?) -> Any?>) : (Any?) -> NonEmptyList<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): NonEmptyList<Any?> =
            (ff as NonEmptyList<(Any?) -> Any?>).map { f -> f(p1) }
}
