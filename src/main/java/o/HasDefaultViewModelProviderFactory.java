package o;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class HasDefaultViewModelProviderFactory {
    public final CoroutineContext owner;
    private final Object[] args;
    private final ThreadContextElement<Object>[] changes;
    private int filled;

    /**
     * size fixes the capacity. An add beyond it throws ArrayIndexOutOfBoundsException.
     */
    public HasDefaultViewModelProviderFactory(CoroutineContext owner, int size) {
        this.owner = owner;
        this.args = new Object[size];
        this.changes = new ThreadContextElement[size];
    }

    /**
     * An argument and its change share an index, so apply pairs them up again.
     */
    public final void add(ThreadContextElement<?> change, Object arg) {
        Object[] args = this.args;
        int i = this.filled;
        args[i] = arg;
        this.filled = i + 1;
        this.changes[i] = (ThreadContextElement<Object>) change;
    }

    // Applies the recorded changes in reverse order of addition.
    public final void apply(CoroutineContext target) {
        // The loop runs over the full capacity, not just filled, so every slot must be added
        // before apply. An empty slot fails the null check.
        for (int index = this.changes.length - 1; index >= 0; index--) {
            ThreadContextElement<Object> change = this.changes[index];
            ExpressionChecks.InstrumentAction(change);
            change.restoreThreadContext(target, this.args[index]);
        }
    }
}
