package o;

public abstract
class AbstractContextKey<B extends ExecutionContext.Element, E extends B> implements ExecutionContext.Key<E>
{
    private final UnaryFunction<ExecutionContext.Element, E> safeCast;
    /**
     * Always the root of a key chain. Building on another AbstractContextKey copies that key's
     * topKey, so chains never nest deeper.
     */
    private final ExecutionContext.Key<?> topKey;
    
    public AbstractContextKey(final ExecutionContext.Key<B> baseKey, final UnaryFunction<? super ExecutionContext.Element, ? extends E> safeCast) {
        super();
        RuntimeChecks.checkParameter(baseKey, "baseKey");
        RuntimeChecks.checkParameter(safeCast, "safeCast");
        this.safeCast = (UnaryFunction<ExecutionContext.Element, E>)(UnaryFunction)safeCast;
        ExecutionContext.Key<?> key = baseKey;
        if (baseKey instanceof AbstractContextKey) {
            key = ((AbstractContextKey)baseKey).topKey;
        }
        this.topKey = key;
    }
    
    public final E tryCast(final ExecutionContext.Element element) {
        RuntimeChecks.checkParameter(element, "element");
        return (E)this.safeCast.invoke(element);
    }
    
    public final boolean isKeyOf(final ExecutionContext.Key<?> key) {
        RuntimeChecks.checkParameter(key, "key");
        // Matches either this key or the root key, so a lookup by the base key also finds this
        // key's elements.
        return key == this || this.topKey == key;
    }
}
