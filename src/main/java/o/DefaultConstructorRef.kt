package o

import arrow.core.Some

/**
 * Stateless; wraps any value, null included, in a new Some.
 */
object DefaultConstructorRef : (Any?) -> Some<Any?> {
    override fun invoke(value: Any?): Some<Any?> = Some(value)
}
