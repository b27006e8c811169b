package o

/**
 * The cast fails for a non-List, and an empty list throws in fromList.
 */
object NonEmptyListWrapper : (WrappedList) -> NonEmptyList<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: WrappedList): NonEmptyList<Any?> =
            NonEmptyList.fromList(it as List<Any?>)
}
