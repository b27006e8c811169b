/*
 * Converts a map to a WrappedMap by passing it through fromMap, then fromNullable.
 */
package o

object WrapMapFirst : (Map<Comparable<*>, Any?>) -> WrappedMap<Comparable<*>, Any?> {
    override operator fun invoke(it: Map<Comparable<*>, Any?>): WrappedMap<Comparable<*>, Any?> =
        fromNullable(it.fromMap())
}
