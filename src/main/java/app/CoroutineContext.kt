/*
 * Models an immutable set of elements keyed by their Key, where each Element is itself a
 * one-element context and EmptyCoroutineContext holds none. Lookup by key, folding over elements
 * and removing a key are the three primitives every context provides. plus is built only from
 * these: it folds the right-hand context into the left, lets a right-hand element replace any left
 * one with the same key, and keeps the element found under the ContinuationInterceptor key at the
 * end of the chain.
 */
package app

interface CoroutineContext {
    operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E?
    fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R
    fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext

    interface Key<E : CoroutineContext.Element>
    interface Element : CoroutineContext {
        val key: CoroutineContext.Key<*>
        /**
         * Matching is by key equality alone, and the cast assumes whatever element carries the key
         * is of type E.
         */
        override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
            if (this.key == key) {
                return this as E
            }
            return null
        }
        override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
            return operation(initial, this)
        }
        override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
            if (this.key == key) {
                return EmptyCoroutineContext
            }
            return this
        }
    }
    operator fun plus(context: CoroutineContext): CoroutineContext {
        // Adding the empty context returns this same object, with no new chain built.
        if (context === EmptyCoroutineContext) return this
        return context.fold(this){acc,element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext){
                // When nothing is left, the element alone is the result rather than a chain with
                // an empty side.
                element
            }else{
                // A continuation interceptor, if present, is moved to the end of the chain
                val interceptor = removed[ContinuationInterceptor]
                if(interceptor == null){
                    ContextChain(removed,element)
                }else{
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext){
                        ContextChain(element,interceptor)
                    }else{
                        ContextChain(ContextChain(left,element),interceptor)
                    }
                }
            }
        }
    }
}

/**
 * The context with no elements.
 */
object EmptyCoroutineContext : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    /**
     * Folding over no elements hands back the initial value without calling the operation.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
}
