/*
 * Adapts a coroutine dispatcher to the Executor interface, handing each submitted Runnable to that
 * dispatcher.
 */
package o;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

final class DispatcherExecutor implements Executor {
    /**
     * Nothing here assigns this field, so it must be set before execute or toString is called.
     */
    public CoroutineDispatcher dispatcher;

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        // The empty context carries no job or other elements along with the task.
        this.dispatcher.dispatch((CoroutineContext) EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public String toString() {
        return this.dispatcher.toString();
    }
}
