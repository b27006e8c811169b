/*
 * Turns a SequenceK into an InnerMapLambda that prepends a value to it.
 */
package o

import arrow.core.SequenceK

internal object WrapLambda : (SequenceK<*>) -> Function1<*, SequenceK<*>> {
    override fun invoke(it: SequenceK<*>) = InnerMapLambda(it)
}
