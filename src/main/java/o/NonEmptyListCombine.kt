package o

import arrow.core.Eval

/**
 * Prepends an element to a lazily computed non empty list.
 */
object NonEmptyListCombine : (Any?, Eval<NonEmptyList<Any?>>) -> Eval<NonEmptyList<Any?>> {
    /**
     * Prepending 1 to [2, 3] gives head 1 and tail [2, 3], because the old head moves into the
     * tail.
     */
    override fun invoke(it: Any?, lnel: Eval<NonEmptyList<Any?>>): Eval<NonEmptyList<Any?>> =
        lnel.map { nonEmptyList -> NonEmptyList(it, listOf(nonEmptyList.head) + nonEmptyList.tail) }
}
