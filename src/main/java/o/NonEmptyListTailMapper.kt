/*
 * Applies f to each non-empty suffix of a list, head first, appending results to buf and returning
 * it; [1,2,3] gives f([1,2,3]), f([2,3]), f([3]).
 */
package o

class NonEmptyListTailMapper internal constructor(private val buf: MutableList<Any?>, private val f: (NonEmptyList<Any?>) -> Any?) : (List<Any?>) -> List<Any?> {
    override tailrec fun invoke(list: List<Any?>): List<Any?> =
            if (list.isEmpty()) {
                buf
            } else {
                val t = list.subList(1, list.size)
                buf.add(f(NonEmptyList(list[0], t)))
                this.invoke(t)
            }
}
