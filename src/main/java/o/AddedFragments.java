/*
 * Adapts the base coroutine state into a deferred value: getValue returns the completed value,
 * observe registers a select clause, and resumeWith awaits the value, then calls
 * AllState.notifyAwaited before returning the await result.
 */
package o;

class AddedFragments<T> extends FragmentManagerViewModel$1<T> implements DeferredValue<T>, LifecycleCoroutineScopeImpl<T>
{
    public AddedFragments(final ExecutionContext context, final boolean b) {
        super(context, true, b);
    }
    
    @Override
    public T getValue() {
        return (T) this.getCompletedValue();
    }
    
    @Override
    public <R> void observe(final LifecycleCoroutineScope$launchWhenResumed$1<? super R> select, final SuspendBlock<? super T, ? super Resumable<? super R>, ?> block) {
        this.registerSelect(select, block);
    }
    
    @Override
    public Object resumeWith(final Resumable<? super T> resumable) {
        final Object result = this.awaitValue(resumable);
        AllState.notifyAwaited();
        return result;
    }
}
