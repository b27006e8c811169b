/*
 * Wraps Arrow's effectCatch around one shared EitherApplicativeError instance, cast unchecked to
 * each caller's left type. catchEither runs block and turns any thrown error into a Left built by
 * recover. catchKind delegates to the given errorHandler.
 */
package app

import arrow.Kind
import arrow.core.Either
import arrow.core.extensions.EitherApplicativeError
import arrow.typeclasses.ApplicativeError

object EitherErrorHandling {

    // Shared instance, cast to the caller's left type where it is used
    private val applicativeErrorSingleton: EitherApplicativeError<Any> = object : EitherApplicativeError<Any> {}

    @JvmStatic
    fun applicativeError(): EitherApplicativeError<Any> =
            applicativeErrorSingleton

    @JvmStatic
    suspend fun <L, A> catchEither(
            recover: (Throwable) -> L,
            block: suspend () -> A
    ): Either<L, A> =
        (applicativeError() as EitherApplicativeError<L>)
                .effectCatch(recover, block) as Either<L, A>

    @JvmStatic
    suspend fun <L, F, A> catchKind(
            errorHandler: ApplicativeError<F, Throwable>,
            block: suspend () -> A
    ): Kind<F, A> =
        (applicativeError() as EitherApplicativeError<L>).run {
            // Only errorHandler's own effectCatch runs here, with the Either instance in scope.
            errorHandler.effectCatch(block)
        }
}
