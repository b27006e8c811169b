/*
 * Holds a start value and a step function and runs Thunk.tailRecM on them only when invoked.
 */
package shared

import arrow.Kind

class ThunkTailRecLambda(private val a: Any?, private val f: Function1<Any?,Kind<Any,Step<Any?,Any?>>>) : Function0<Any?> {
    override fun invoke() = Thunk.tailRecM(a, f)
}
