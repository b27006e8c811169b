package common

import kotlin.coroutines.CoroutineContext

// Forwards each value to the downstream collector, running it within the given context.
class ContextCollector<T>(
    downstream: ValueCollector<in T>,
    private val context: CoroutineContext
) : ValueCollector<T> {
    /**
     * The context's thread-element count, computed once at construction and reused by every emit
     * call.
     */
    private val threadState = threadContextElements(context)
    private val block: suspend (value: T) -> Unit = { value -> downstream.emit(value) }
    override suspend fun emit(value: T) = withThreadContext(context, value, threadState, block)
}
