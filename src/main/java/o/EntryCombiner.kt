package o

/**
 * The cast on f's result checks only the raw Map type, so any other result throws
 * ClassCastException.
 */
class EntryCombiner<A : Any, B : Any>(private val f: Function2<Map.Entry<A, B>, Map<A, B>, *>)
    : Function2<Map<A, B>, Map.Entry<A, B>, Map<A, B>> {
    // Calls the wrapped function with its arguments swapped.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(x: Map<A, B>, y: Map.Entry<A, B>): Map<A, B> =
            f.invoke(y, x) as Map<A, B>
}
