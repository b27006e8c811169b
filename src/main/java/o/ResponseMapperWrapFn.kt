package o

import arrow.core.Either

/**
 * Wraps any value, null included, in Either.Right without changing it.
 */
object ResponseMapperWrapFn: (Any?) -> Either<Nothing, Any?> {
    override fun invoke(p1: Any?): Either<Nothing, Any?> {
        return Either.Right(p1)
    }
}
