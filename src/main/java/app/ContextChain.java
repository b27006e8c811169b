package app;

public final class ContextChain implements Context2 {

    private final Context2.Element element;

    private final Context2 left;

    public ContextChain(Context2 left, Context2.Element element) {
        ParamChecks.notNull(left, "left");
        ParamChecks.notNull(element, "element");
        this.left = left;
        this.element = element;
    }

    @Override
    public Context2 plus(final Context2 context2) {
        ParamChecks.notNull(context2, "context");
        return Context2.Combiner.plus(this, context2);
    }

    @Override
    public <R> R fold(R r, FoldOperation<? super R, ? super Context2.Element, ? extends R> operation) {
        ParamChecks.notNull(operation, "operation");
        // The left side is folded first, so elements are visited from the innermost outward,
        // ending with this one.
        return operation.invoke(this.left.fold(r, operation), this.element);
    }

    @Override
    public Context2 minusKey(Context2.Key<?> key) {
        ParamChecks.notNull(key, "key");
        // This element matches the key, so dropping it leaves just the left side.
        if (this.element.get(key) != null) {
            return this.left;
        }
        Context2 context2 = this.left.minusKey(key);
        // Nothing was removed further left, so this same instance is returned rather than a copy.
        if (context2 == this.left) {
            return this;
        }
        // When removing the key empties the left side, the lone element becomes the whole context,
        // with no chain wrapper.
        if (context2 == BlankContext.INSTANCE) {
            return this.element;
        }
        return new ContextChain(context2, this.element);
    }
}
