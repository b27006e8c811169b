package o

import arrow.core.Eval

// Defers applying the operation to the wrapped value and the initial result.
private class IdentityLazyLambda<A>(
    val id: Id<A>,
    val operation: (A?, Eval<*>?) -> Eval<*>?,
    val initial: Eval<*>?
) : () -> Eval<*>? {
    /**
     * Each call runs operation again; the result is not cached.
     */
    override fun invoke(): Eval<*>? = operation(id.value, initial)
}
