package o

import arrow.Kind
import arrow.core.SequenceK
import arrow.typeclasses.Applicative

/**
 * Adds empty, zero and sequence factories to Applicative for type F.
 */
interface AlternativeKind<F> : Applicative<F> {
    fun <A> empty(): Kind<F, A>
    fun <A> zero(): Kind<F, A>

    fun <A> sequence(): Kind<F, SequenceK<A>>

    class Helpers
}
