package o

import arrow.core.SequenceK
import kotlin.jvm.internal.Lambda

// Wraps an endless sequence that yields the given value on every step.
object ConstantMapper : UnaryFunction<Any?, SequenceK<Any?>>, Lambda<SequenceK<Any?>>(1) {
    override fun invoke(value: Any?): SequenceK<Any?> = SequenceK(object :
        Sequence<Any?> {
        override fun iterator() = object : Iterator<Any?> {
            override fun next(): Any? {
                return value
            }

            // Never reports an end, so any loop that drains this sequence runs forever.
            override fun hasNext(): Boolean {
                return true
            }
        }
    })
}
