/*
 * Wraps any value, null included, in a single-element list.
 */
package o

internal object ObjectToListFunction : (Any?) -> List<Any?> {
    override fun invoke(it: Any?): List<Any?> = listOf(it)
}
