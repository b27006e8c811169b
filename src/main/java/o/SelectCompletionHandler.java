/*
 * Completion handler node that pairs a select continuation with a block. When it runs, it calls
 * ag$a on the continuation. Only when ag$a returns true does it ask the job to complete the select
 * with that continuation and block.
 */
package o;

final class SelectCompletionHandler<T, R> extends CompletionHandlerNode {
    private final LifecycleCoroutineScope$launchWhenResumed$1<R> continuation;
    private final TwoArgFunction<T, Resumable<? super R>, Object> block;

    public SelectCompletionHandler(LifecycleCoroutineScope$launchWhenResumed$1<? super R> select, TwoArgFunction<? super T, ? super Resumable<? super R>, ? extends Object> block) {
        // Unchecked casts narrow the wildcard parameter types so the fields can be stored with
        // fixed types.
        this.continuation = (LifecycleCoroutineScope$launchWhenResumed$1<R>) select;
        this.block = (TwoArgFunction<T, Resumable<? super R>, Object>) (TwoArgFunction) block;
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke treats its argument as the Throwable cause, runs resume, and returns the Unit
        // value.
        resume((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    @Override // o.CompletionHandlerNode
    public final void resume(Throwable th) {
        if (this.continuation.ag$a()) {
            getJob().completeSelect(this.continuation, this.block);
        }
    }
}
