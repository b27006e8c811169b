/*
 * Immutable linked context in which each node pairs one element with the context to its left.
 * Lookups check the element first and then recurse left, fold visits the leftmost element first,
 * and minusKey rebuilds only the nodes it must.
 */
package app;

import kotlin.jvm.functions.Function2;

public final class ContextChain implements CoroutineContext {

    private final CoroutineContext.Element element;

    private final CoroutineContext left;

    public ContextChain(CoroutineContext left, CoroutineContext.Element element) {
        ParamChecks.notNull(left, "left");
        ParamChecks.notNull(element, "element");
        this.left = left;
        this.element = element;
    }

    @Override
    public CoroutineContext plus(final CoroutineContext context2) {
        ParamChecks.notNull(context2, "context");
        return CoroutineContext.DefaultImpls.plus(this, context2);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        ParamChecks.notNull(key, "key");
        // The element answers for this node; only on a miss does the search walk into left, so the
        // rightmost match wins.
        E found = this.element.get(key);
        return found != null ? found : this.left.get(key);
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        ParamChecks.notNull(operation, "operation");
        // Folds the left side first, so operation receives this node's element last.
        return operation.invoke(this.left.fold(r, operation), this.element);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        ParamChecks.notNull(key, "key");
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext context2 = this.left.minusKey(key);
        // Returning this when nothing was removed keeps identity, which callers can compare
        // cheaply.
        if (context2 == this.left) {
            return this;
        }
        if (context2 == EmptyCoroutineContext.INSTANCE) {
            return this.element;
        }
        return new ContextChain(context2, this.element);
    }
}
