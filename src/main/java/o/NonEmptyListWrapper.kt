/*
 * Turns a list-kind value into a NonEmptyList by casting it to List.
 */
package o

import arrow.core.ListKOf

object NonEmptyListWrapper : (ListKOf<Any?>) -> NonEmptyList<Any?> {
    /**
     * An empty list fails when its first element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: ListKOf<Any?>): NonEmptyList<Any?> =
            NonEmptyList.fromList(it as List<Any?>)
}
