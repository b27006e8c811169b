package o

import kotlin.jvm.internal.Lambda

// Combines the accumulated value with the result of the second mapping.
class SecondCombiner internal constructor(
        private val thisRun: ValueCombiner<Any?>,
        private val outer: DualFoldable<*>,
        private val bifoldMap: DualKind<*>,
        private val other: ValueCombiner<Any?>,
        private val f: UnaryFunction<Any?, Any?>,
        private val g: UnaryFunction<Any?, Any?>
    ) : BinaryFunction<Any?, Any?, Any?>, Lambda<Any?>(2) {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            // p2 goes through g, never f; p1 stays combine's first argument, matching
            // FirstCombiner's order.
            return  thisRun.combine( p1, g.invoke(p2) )
        }
    }
