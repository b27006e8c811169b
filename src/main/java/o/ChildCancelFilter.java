package o;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

final class ChildCancelFilter<T> extends AbstractFilter<T> {
    public ChildCancelFilter(final ExecutionContext context, final ResumeCallback<? super T> callback) {
        super(context, callback);
    }
    
    /**
     * A ChildCancelledException returns true without calling cancelInternal. Any other throwable
     * is passed to cancelInternal.
     */
    @Override
    public boolean onChildCancelled(final Throwable t) {
        return t instanceof ChildCancelledException || this.cancelInternal((Object) t);
    }
}
