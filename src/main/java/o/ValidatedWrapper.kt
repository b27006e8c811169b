package o

import arrow.core.Validated

/**
 * Wraps each value, null included, as a valid Validated.
 */
object ValidatedWrapper: (Any?) -> Validated<Nothing, Any?> {
    override fun invoke(p1: Any?) = Validated.Valid(p1)
}
