/*
 * Defines a two-case Left or Right value that can be printed, mapped on its Right side, and built
 * by a suspend helper that catches errors.
 */
package o

import arrow.Kind

sealed class EitherValue<out A, out B> : Kind<Kind<Any?, A>, B> {

    data class Left<out A>(val value: A) : EitherValue<A, Nothing>() {
        companion object {
            fun <A> of(value: A): EitherValue<A, Nothing> = Left(value)
        }

        override fun toString(): String = show(Printer.forAny(), Printer.forAny())
    }

    data class Right<out B>(val value: B) : EitherValue<Nothing, B>() {
        companion object {
            fun <B> of(value: B): EitherValue<Nothing, B> = Right(value)
        }
        override fun toString(): String = show(Printer.forAny(), Printer.forAny())
    }

    /**
     * Maps by flat-mapping with a function that wraps f's result in Right.
     */
    fun <C> map(f: (B) -> C): EitherValue<A, C> = EitherOps.flatMap(this) { Right(f(it)) }

    fun show(SL: Printer<A>, SR: Printer<B>): String = when (this) {
        is Right -> "Right(${SR.print(value)})"
        is Left -> "Left(${SL.print(value)})"
    }

    companion object {
        fun <L> left(value: L): EitherValue<L, Nothing> = Left(value)
        fun <R> right(value: R): EitherValue<Nothing, R> = Right(value)

        /**
         * Runs right and wraps its result with EitherOps.right; any thrown Throwable is wrapped by
         * ThrowableWrapper, passed to left and returned as a Left.
         */
        suspend fun <L, R> attempt(left: (Throwable) -> L, right: suspend () -> R): EitherValue<L, R> =
            try {
                EitherOps.right(right())
            } catch (error: Throwable) {
                EitherOps.left(left(ThrowableWrapper.wrap(error)))
            }
    }
}
