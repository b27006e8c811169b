/*
 * Implements a coroutine context key that can stand for a subtype of elements under a base key. It
 * keeps a cast function for narrowing elements and the outermost base key, so lookups match either
 * this key or that root.
 */
package o;

import kotlin.coroutines.CoroutineContext;

public abstract
class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E>
{
    private final UnaryFunction<CoroutineContext.Element, E> safeCast;
    private final CoroutineContext.Key<?> topKey;
    
    public AbstractContextKey(final CoroutineContext.Key<B> baseKey, final UnaryFunction<? super CoroutineContext.Element, ? extends E> safeCast) {
        super();
        RuntimeChecks.checkParameter(baseKey, "baseKey");
        RuntimeChecks.checkParameter(safeCast, "safeCast");
        this.safeCast = (UnaryFunction<CoroutineContext.Element, E>)(UnaryFunction)safeCast;
        // Chains are flattened. For key C built on B built on root A, C keeps A, so C.isKeyOf(A)
        // and C.isKeyOf(C) are true but C.isKeyOf(B) is false.
        CoroutineContext.Key<?> key = baseKey;
        if (baseKey instanceof AbstractContextKey) {
            key = ((AbstractContextKey)baseKey).topKey;
        }
        this.topKey = key;
    }
    
    public final E tryCast(final CoroutineContext.Element element) {
        RuntimeChecks.checkParameter(element, "element");
        return (E)this.safeCast.invoke(element);
    }
    
    public final boolean isKeyOf(final CoroutineContext.Key<?> key) {
        RuntimeChecks.checkParameter(key, "key");
        return key == this || this.topKey == key;
    }
}
