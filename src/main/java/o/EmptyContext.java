/*
 * Provides the singleton empty call context, which acts as the identity when contexts are
 * combined. Adding another context returns that context, and removing any key changes nothing.
 * Folding returns the initial value without calling the operation.
 */
package o;

public final class EmptyContext implements CallContext
{
    public static final EmptyContext INSTANCE;
    
    static {
        INSTANCE = new EmptyContext();
    }
    
    private EmptyContext() {
    }
    
    @Override
    public CallContext minusKey(final CallContext.Key<?> key) {
        RuntimeChecks.checkArgument(key, "key");
        return this;
    }
    
    @Override
    public <R> R fold(final R initial, final BinaryOperation<? super R, ? super CallContext.Element, ? extends R> operation) {
        RuntimeChecks.checkArgument(operation, "operation");
        return initial;
    }
    
    @Override
    public CallContext plus(final CallContext context) {
        RuntimeChecks.checkArgument(context, "context");
        return context;
    }
}
