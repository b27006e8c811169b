package o;

public final class HasDefaultViewModelProviderFactory {
    public final getActiveFragmentsCount owner;
    private final Object[] args;
    private final scheduleTargetChange<Object>[] changes;
    private int filled;

    /**
     * size fixes the capacity. An add beyond it throws ArrayIndexOutOfBoundsException.
     */
    public HasDefaultViewModelProviderFactory(getActiveFragmentsCount owner, int size) {
        this.owner = owner;
        this.args = new Object[size];
        this.changes = new scheduleTargetChange[size];
    }

    /**
     * An argument and its change share an index, so apply pairs them up again.
     */
    public final void add(scheduleTargetChange<?> change, Object arg) {
        Object[] args = this.args;
        int i = this.filled;
        args[i] = arg;
        this.filled = i + 1;
        this.changes[i] = (scheduleTargetChange<Object>) change;
    }

    // Applies the recorded changes in reverse order of addition.
    public final void apply(getActiveFragmentsCount target) {
        // The loop runs over the full capacity, not just filled, so every slot must be added
        // before apply. An empty slot reaches change.InstrumentAction as null.
        for (int index = this.changes.length - 1; index >= 0; index--) {
            scheduleTargetChange<Object> change = this.changes[index];
            addCancellationSignal.InstrumentAction(change);
            change.InstrumentAction(this.args[index]);
        }
    }
}
