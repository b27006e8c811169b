/*
 * Converts a map to a WrappedMap the same way: fromMap first, then fromNullable.
 */
package o

object WrapMapSecond : (Map<Comparable<*>, Any?>) -> WrappedMap<Comparable<*>, Any?> {
    override operator fun invoke(it: Map<Comparable<*>, Any?>): WrappedMap<Comparable<*>, Any?> =
        fromNullable(it.fromMap())
}
