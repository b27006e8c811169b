/*
 * Wraps a zero-argument function as a Kind value. Its map, flatMap and ap evaluate the function at
 * once rather than deferring it. tailRecM steps through Step values in a loop, so the stack does
 * not grow.
 */
package shared

import arrow.Kind

class Thunk<A>(val thunk:Function0<A>) : Kind<Any,A>{
    fun <B> map(f:Function1<A,B>) : Thunk<B> = of(f(runThunk(this)))
    /**
     * Calls the wrapped function now and casts ff's result to Thunk.
     */
    fun <B> flatMap(ff:Function1<A,Kind<Any,B>?>) : Thunk<B> = ff(thunk()) as Thunk<B>
    fun <B> ap(ff:Kind<Any,Function1<A,B>>) : Thunk<B> = (ff as Thunk<Function1<A, B>>).flatMap { f -> this.map(f) }

    /**
     * Lambdas do not override equals, so Thunks built from separate lambda instances compare
     * unequal even when they return the same value.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is Thunk<*> && thunk == other.thunk)

    override fun hashCode(): Int = thunk.hashCode()

    override fun toString(): String = "Function0(f=$thunk)"

    /**
     * Companion object for factory methods
     */
    companion object Factory {
        fun <A> of(a:A) : Thunk<A> = toThunk { a }

        /**
         * Runs [f] repeatedly, feeding each [Step.Loop] back in, until it yields a [Step.Done].
         */
        fun <A, B> tailRecM(a: A, f: Function1<A, Kind<Any, Step<A, B>>>): B {
            var current: A = a
            while (true) {
                val e = runThunk(f(current) as Thunk<Step<A, B>>)
                // Any value that is neither Done nor Loop ends the loop with
                // NoWhenBranchMatchedException.
                if (e is Step.Done<*>) return e.value as B
                else if (e is Step.Loop<*>) current = e.next as A
                else throw NoWhenBranchMatchedException()
            }
        }
    }
}
