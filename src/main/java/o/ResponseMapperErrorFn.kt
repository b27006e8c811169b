package o

import arrow.core.Either

/**
 * Wraps any value, null included, in Either.Left without changing it.
 */
object ResponseMapperErrorFn: (Any?) -> Either<Any?, Nothing> {
    override fun invoke(p1: Any?): Either<Any?, Nothing> {
        return Either.Left(p1)
    }
}
