package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

final class ChildCancelFilter<T> extends ScopeCoroutine<T> {
    public ChildCancelFilter(final CoroutineContext context, final Continuation<? super T> callback) {
        super(context, callback);
    }
    
    /**
     * A ChildCancelledException returns true without calling cancelImpl. Any other throwable
     * is passed to cancelImpl.
     */
    @Override
    public boolean childCancelled(final Throwable t) {
        return t instanceof ChildCancelledException || this.cancelImpl$kotlinx_coroutines_core((Object) t);
    }
}
