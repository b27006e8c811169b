package o

import kotlin.jvm.internal.Lambda

// Combines the accumulated value with the result of the first mapping.
class FirstCombiner internal constructor(
        private val thisRun: ValueCombiner<Any?>,
        private val outer: DualFoldable<*>,
        private val bifoldMap: DualKind<*>,
        private val other: ValueCombiner<Any?>,
        private val f: UnaryFunction<Any?, Any?>,
        private val g: UnaryFunction<Any?, Any?>
    ) : BinaryFunction<Any?, Any?, Any?>, Lambda<Any?>(2) {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is the running accumulator and p2 the next element; only f is applied, and p1 stays
        // combine's first argument.
        return  thisRun.combine(p1, f.invoke(p2) )
     }
    }
