/*
 * Combines the argument with a Valid value using the semigroup, and passes an Invalid through
 * unchanged.
 */
package o

import arrow.core.Validated
import arrow.typeclasses.Semigroup

class ValidatedMapper(val b: Validated<Any?, Any?>, val sg: Semigroup<Any?>): (Any?) -> Validated<Any?, Any?> {
    override fun invoke(p1: Any?) = b.map { sg.run { p1.combine(it) } }
}
