package o

// Defers applying the operation to the wrapped value and the initial result.
private class IdentityLazyLambda<A>(
    val id: Id<A>,
    val operation: (A?, `ICustomTabsCallback$Stub`?) -> `ICustomTabsCallback$Stub`?,
    val initial: `ICustomTabsCallback$Stub`?
) : () -> `ICustomTabsCallback$Stub`? {
    /**
     * Each call runs operation again; the result is not cached.
     */
    override fun invoke(): `ICustomTabsCallback$Stub`? = operation(id.value, initial)
}
