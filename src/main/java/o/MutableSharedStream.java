/*
 * Combines a shared stream with a collector, and adds a stream of counts, a reset and an offer
 * that returns a boolean.
 */
package o;

public interface MutableSharedStream<T> extends SharedStream<T>, StreamCollector<T> {
    CollectableStream<Integer> countStream();

    void reset();

    boolean offer(T value);
}
