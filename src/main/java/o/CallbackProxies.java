package o;

import arrow.Kind;
import arrow.core.Function1;

public final class CallbackProxies {
    public static final <I, O> Function1<I, O> toProxy(final kotlin.jvm.functions.Function1<? super I, ? extends O> function) {
        NullChecks.checkNotNull(function, "$this$k");
        return new Function1<I, O>(function);
    }
    
    public static final <I, O> O invokeProxy(final Kind<? extends Kind<Object, ? extends I>, ? extends O> kind, final I i) {
        NullChecks.checkNotNull(kind, "$this$invoke");
        // Works only on kinds that are Function1 instances, such as those built by toProxy.
        // Any other kind throws ClassCastException.
        return (O)((Function1)kind).getF().invoke(i);
    }
}
