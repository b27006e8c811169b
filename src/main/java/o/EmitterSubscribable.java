package o;

/**
 * Source that pushes items of type {@code T} to the given emitter.
 *
 * @param <T> type of the pushed items
 */
public interface EmitterSubscribable<T> {
    /**
     * Implementations may throw any exception, and callers must handle it.
     */
    void subscribe(ItemEmitter<T> listener) throws Exception;
}
