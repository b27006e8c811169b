package o;

import arrow.Kind;

public final class CallbackProxies {
    public static final <I, O> FunctionWrapper<I, O> toProxy(final Func<? super I, ? extends O> function) {
        NullChecks.checkNotNull(function, "$this$k");
        return new FunctionWrapper<I, O>(function);
    }
    
    public static final <I, O> O invokeProxy(final Kind<? extends Kind<Object, ? extends I>, ? extends O> kind, final I i) {
        NullChecks.checkNotNull(kind, "$this$invoke");
        // Works only on kinds that are FunctionWrapper instances, such as those built by toProxy.
        // Any other kind throws ClassCastException.
        return (O)((FunctionWrapper)kind).getFunction().invoke(i);
    }
}
