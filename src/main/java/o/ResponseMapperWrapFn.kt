package o

/**
 * Wraps any value, null included, in Outcome.Wrapped without changing it.
 */
object ResponseMapperWrapFn: (Any?) -> Outcome.Wrapped<Any?> {
    override fun invoke(p1: Any?): Outcome.Wrapped<Any?> {
        return Outcome.Wrapped(p1)
    }
}
