package o;

/**
 * A fusion queue that can also be disposed, as upstream hands it over.
 */
public interface QueueDisposable<T> extends FusionQueue<T>, DisposableResource {
}
