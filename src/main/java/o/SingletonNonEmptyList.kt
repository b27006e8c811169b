package o

/**
 * Singleton non empty list
 */
object SingletonNonEmptyList : (Any?) -> NonEmptyList<Any?> {
    /**
     * Wraps the argument as-is, null included, since the element type is Any?.
     */
    override fun invoke(it: Any?): NonEmptyList<Any?> = NonEmptyList.of(it)
}
