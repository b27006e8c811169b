package o

/**
 * Wraps any value, null included, in Outcome.Error without changing it.
 */
object ResponseMapperErrorFn: (Any?) -> Outcome.Error<Any?> {
    override fun invoke(p1: Any?): Outcome.Error<Any?> {
        return Outcome.Error(p1)
    }
}
