package app;

public final class SuspendCollector<T> implements ValueCollector<T> {
    private final SuspendAction<T> delegate;

    public SuspendCollector(SuspendAction<? super T> action) {
        // The action accepts T or a supertype, so running it with T values holds.
        this.delegate = (SuspendAction<T>) action;
    }

    @Override // app.ValueCollector
    public Object emit(T t, Resumable<? super VoidResult> continuation) {
        Object result = this.delegate.run(t, continuation);
        // The suspension marker passes through so the caller suspends; any other result becomes
        // VoidResult.INSTANCE.
        return result == SuspendMarkers.suspended() ? result : VoidResult.INSTANCE;
    }
}
