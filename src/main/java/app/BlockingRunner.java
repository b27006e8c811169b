/*
 * Runs a block to completion on the calling thread: it picks an event loop, builds a context on
 * the global scope, starts a BlockingTask with the block and then blocks in joinBlocking until the
 * result is ready. With no interceptor in the context, the thread's current event loop is added to
 * the context. With one, the interceptor serves as the loop when it reports it can process from
 * this context; otherwise any existing loop for the thread is looked up.
 */
package app;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

final class BlockingRunner {

    public static Object runBlocking$default(ExecutionContext context, BinaryFunction block, int mask) throws InterruptedException {
        // Bit 1 of mask set means the caller left out the context, so the empty context is used
        // instead.
        return CoroutineBuilders.runBlocking((mask & 1) != 0 ? (ExecutionContext) EmptyCoroutineContext.INSTANCE : context, block);
    }

    public static final <T> T runBlockingImpl(ExecutionContext context, BinaryFunction<? super ExecutionScope, ? super ContinuationHandle<? super T>, ? extends Object> block) throws InterruptedException {
        Thread currentThread = Thread.currentThread();
        ContextInterceptor interceptor = (ContextInterceptor) context.get((ExecutionContext.Key) ContextInterceptor.KEY);
        CoroutineStateSnapshot eventLoop;
        ExecutionContext newContext;
        if (interceptor == null) {
            LocalEventLoops eventLoops = LocalEventLoops.INSTANCE;
            eventLoop = LocalEventLoops.current();
            newContext = ScopeContexts.newContext((ExecutionScope) GlobalExecutionScope.INSTANCE, context.plus((ExecutionContext) eventLoop));
        } else {
            eventLoop = null;
            // reuse the interceptor's own event loop when it may be used from this context
            CoroutineStateSnapshot existingLoop = interceptor instanceof CoroutineStateSnapshot ? (CoroutineStateSnapshot) interceptor : null;
            if (existingLoop != null) {
                if (existingLoop.canProcessFromContext()) {
                    eventLoop = existingLoop;
                }
                if (eventLoop == null) {
                    LocalEventLoops eventLoops = LocalEventLoops.INSTANCE;
                    eventLoop = LocalEventLoops.currentOrNull();
                }
            } else {
                LocalEventLoops eventLoops = LocalEventLoops.INSTANCE;
                eventLoop = LocalEventLoops.currentOrNull();
            }
            newContext = ScopeContexts.newContext((ExecutionScope) GlobalExecutionScope.INSTANCE, context);
        }
        BlockingTask task = new BlockingTask<>(newContext, currentThread, eventLoop);
        task.start(CoroutineStart.DEFAULT, task, block);
        // Blocks this thread until the task completes, then returns its result.
        return (T) task.joinBlocking();
    }
}
