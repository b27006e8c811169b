package o

/**
 * Collects given [AsyncStream] into the destination [collection] in the current coroutine.
 */
public suspend inline fun <T : Any, C : MutableCollection<in T>> AsyncStream<T>.collectInto(
    collection: C
): C {
    // Values are added in the order they are emitted, and existing contents of collection are
    // kept.
    collect(object : AsyncStreamCollector<T> {
        override suspend fun emit(value: T) {
            collection.add(value)
        }
    })
    return collection
}
