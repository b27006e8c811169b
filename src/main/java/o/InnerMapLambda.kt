package o

import arrow.core.SequenceK
import arrow.core.k

/**
 * The cast in invoke checks only the raw type: visuals is a SequenceK, so it is always a Sequence.
 */
internal class InnerMapLambda(
        val visuals: SequenceK<*>
) : (Any?) -> SequenceK<*> {
    // Puts the given element in front of the wrapped sequence.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): SequenceK<*> =
            (sequenceOf(value) + visuals as Sequence<Any?>).k()
}
