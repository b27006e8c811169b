package o

import arrow.core.SequenceK
import kotlin.jvm.internal.Lambda

// Wraps an endless sequence that yields the given value on every step.
object SingleValueMapper : UnaryFunction<Any?, SequenceK<Any?>>, Lambda<SequenceK<Any?>>(1) {
    override fun invoke(value: Any?): SequenceK<Any?> = SequenceK(object :
        Sequence<Any?> {
        override fun iterator() = object : Iterator<Any?> {
            // Every step returns the same captured value, null included; nothing advances or is
            // consumed.
            override fun next(): Any? {
                return value
            }

            // hasNext is always true, so callers must stop iterating themselves; a full traversal
            // never ends.
            override fun hasNext(): Boolean {
                return true
            }
        }
    })
}
