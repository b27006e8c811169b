/*
 * Declares delayed work: schedule runs a Runnable after a delay in a coroutine context and returns
 * a handle, and post takes a delay and a cancellable continuation. Factory.create offers
 * schedule's call shape without an instance.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

public interface FragmentScheduler {
    DisposableHandle schedule(final long delay, final Runnable block, final CoroutineContext context);
    
    void post(final long delay, final CancellableContinuation<? super Unit> callback);
    
    public static final class Factory
    {
        /**
         * Routes to whatever DefaultExecutorKt.getDefaultDelay() returns at call time, so callers need
         * no scheduler instance.
         */
        public static DisposableHandle create(final long n, final Runnable runnable, final CoroutineContext context) {
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(n, runnable, context);
        }
    }
}
