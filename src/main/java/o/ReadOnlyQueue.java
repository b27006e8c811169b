package o;

/**
 * Queue base class on which {@link #offer} is not supported.
 * @param <T> type of queue element
 */
public abstract class ReadOnlyQueue<T> implements SimpleQueue<T> {
    /**
     * Final so subclasses cannot make the queue writable; every call throws, whatever the
     * argument.
     */
    @Override
    public final boolean offer(final T object) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
