/*
 * Defers applying started to the stored Thunk until invoke, which returns whatever started
 * returns.
 */
package shared

class ThunkBindLambda(private val transact: Thunk<*>, private val started: Function1<Thunk<*>,Any?>) : Function0<Any?> {
    override fun invoke() = started(transact)
}
