/*
 * Defers applying rightOperation to a Right's value and initial until invoked; a Left fails the
 * cast.
 */
package o

import arrow.core.Either
import arrow.core.Eval

internal class DeferredRightOperation(
    private val either: Either<*, *>,
    private val rightOperation: (Any?, Eval<Any?>) -> Eval<Any?>,
    private val initial: Eval<Any?>
) : () -> Eval<Any?> {
    override fun invoke(): Eval<Any?> =
        rightOperation((either as Either.Right<*>).b, initial)
}
