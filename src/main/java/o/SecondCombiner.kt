/*
 * Two-argument folding step for the second side: maps p2 through g and merges it into the
 * accumulator p1 with the thisRun monoid's combine.
 */
package o

import arrow.Kind
import arrow.typeclasses.Monoid
import kotlin.jvm.internal.Lambda

// Combines the accumulated value with the result of the second mapping.
class SecondCombiner internal constructor(
        private val thisRun: Monoid<Any?>,
        private val outer: DualFoldable<*>,
        private val bifoldMap: Kind<*, *>,
        private val other: Monoid<Any?>,
        private val f: Function1<Any?, Any?>,
        private val g: Function1<Any?, Any?>
    ) : Function2<Any?, Any?, Any?>, Lambda<Any?>(2) {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            // Keeping p1 on the left matters for non-commutative monoids such as string
            // concatenation.
            return  with(thisRun) { p1.combine(g.invoke(p2)) }
        }
    }
