/*
 * Two-argument folding step for the first side: maps p2 through f and merges the result into the
 * accumulator p1 with the thisRun monoid.
 */
package o

import arrow.Kind
import arrow.typeclasses.Monoid
import kotlin.jvm.internal.Lambda

// Combines the accumulated value with the result of the first mapping.
class FirstCombiner internal constructor(
        private val thisRun: Monoid<Any?>,
        private val outer: DualFoldable<*>,
        private val bifoldMap: Kind<*, *>,
        private val other: Monoid<Any?>,
        private val f: Function1<Any?, Any?>,
        private val g: Function1<Any?, Any?>
    ) : Function2<Any?, Any?, Any?>, Lambda<Any?>(2) {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The accumulator stays on the left; with list concatenation, p1 = [1] and f(p2) = [2]
        // give [1, 2].
        return  with(thisRun) { p1.combine(f.invoke(p2)) }
     }
    }
