/*
 * Runs suspend blocks and turns thrown exceptions into error values, using a Validated applicative
 * whose errors combine with the semigroup given by the caller.
 */
package o

import arrow.Kind
import arrow.core.Validated
import arrow.core.extensions.ValidatedApplicativeError
import arrow.typeclasses.ApplicativeError
import arrow.typeclasses.Semigroup

/**
 * A throw becomes Invalid of started(throwable), and a normal return becomes Valid.
 */
suspend fun <E, A> catchValidated(
    tag: Semigroup<E>,
    started: (Throwable) -> E,
    state: suspend () -> A
): Validated<E, A> = SemigroupApplicativeError(tag).effectCatch(started, state) as Validated<E, A>

suspend fun <E, F, A> catchWithApplicative(
    rating: ApplicativeError<F, Throwable>,
    tag: Semigroup<E>,
    started: suspend () -> A
): Kind<F, A> = SemigroupApplicativeError(tag).run { rating.effectCatch(started) } as Kind<F, A>

class SemigroupApplicativeError<E>(private val tag: Semigroup<E>) : ValidatedApplicativeError<E> {
    override fun SE(): Semigroup<E> = tag
}
