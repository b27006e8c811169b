package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects given [Flow] into the destination [collection] in the current coroutine.
 */
public suspend inline fun <T : Any, C : MutableCollection<in T>> Flow<T>.collectInto(
    collection: C
): C {
    // Values are added in the order they are emitted, and existing contents of collection are
    // kept.
    collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collection.add(value)
        }
    })
    return collection
}
