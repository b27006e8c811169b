/*
 * Builds pull-based streams out of three composable wrappers: a mapping view that pulls from its
 * source and transforms the result, a pair that falls back to a second source when the first gives
 * a value it rejects, and a sharing wrapper that lets concurrent receivers await one pending pull.
 * The map, combine and share methods of each wrapper call back into the companion factories, so
 * wrappers nest to any depth.
 */
package o

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

interface Stream<Value> {
    fun <MappedValue> map(transform: (Value) -> MappedValue): Stream<MappedValue>
    fun combine(other: Stream<Value>): Stream<Value>
    suspend fun accept(value: Value?): Boolean
    suspend fun emit(value: Value?)
    suspend fun receive(): Value?
    fun share(): Stream<Value>

    companion object {
        fun <Value> isPresent(value: Value?): Boolean = value != null

        fun <Value> combine(action: Stream<Value>, b: Stream<Value>): Stream<Value> = object : Stream<Value> {
            override fun <MappedValue> map(transform: (Value) -> MappedValue): Stream<MappedValue> = transform.let { transform ->
                Stream.map(this) {
                    transform(it)
                }
            }

            override fun combine(other: Stream<Value>): Stream<Value> = Stream.combine(this, other)

            override suspend fun accept(value: Value?): Boolean = action.accept(value)

            override suspend fun emit(value: Value?) {
                // Both emits run concurrently, and the call returns only after both finish; a
                // failure in either one cancels the other.
                coroutineScope {
                    awaitAll(
                        async { action.emit(value) },
                        async { b.emit(value) }
                    )
                }
            }

            // If action rejects its value, b is pulled instead and a non-null result is pushed
            // into action; if b also gives null, null is returned and nothing is emitted.
            override suspend fun receive(): Value? = action.receive().let { value ->
                if (accept(value)) value else {
                    b.receive()?.also { action.emit(it) }
                }
            }

            override fun share(): Stream<Value> = Stream.share(this)
        }

        fun <Value, MappedValue> map(action: Stream<Value>, transform: (Value) -> MappedValue): Stream<MappedValue> = object : Stream<MappedValue> {
            override fun <M2> map(transform: (MappedValue) -> M2): Stream<M2> = transform.let { transform ->
                Stream.map(this) { transform(it) }
            }

            override fun combine(other: Stream<MappedValue>): Stream<MappedValue> = Stream.combine(this, other)

            // Only checks for non-null and ignores the source's own accept.
            override suspend fun accept(value: MappedValue?): Boolean = isPresent(value)

            // Emitted values are discarded, so a mapped stream cannot be fed values from outside.
            override suspend fun emit(value: MappedValue?) {}

            // A null from the source stays null, and transform is not called.
            override suspend fun receive(): MappedValue? = action.receive()?.let { transform(it) }

            override fun share(): Stream<MappedValue> = Stream.share(this)
        }

        fun <Value> share(action: Stream<Value>): Stream<Value> = object : Stream<Value> {
            private var cached: Deferred<Value?>? = null

            override fun <MappedValue> map(transform: (Value) -> MappedValue): Stream<MappedValue> = transform.let { transform ->
                Stream.map(this) {
                    transform(it)
                }
            }

            override fun combine(other: Stream<Value>): Stream<Value> = Stream.combine(this, other)

            override suspend fun accept(value: Value?): Boolean = action.accept(value)

            override suspend fun emit(value: Value?) {
                action.emit(value)
            }

            // A pending request is reused until it completes, then cleared
            override suspend fun receive(): Value? = coroutineScope {
                (cached ?: async { action.receive() }.also {
                    cached = it
                    // This launch is a child of the scope, so the first caller returns only after
                    // the cache has been cleared. A caller that reuses another caller's deferred
                    // leaves the scope at once and waits in await.
                    launch { it.join().also { cached = null } }
                })
            }.await()

            override fun share(): Stream<Value> = Stream.share(this)
        }
    }
}
