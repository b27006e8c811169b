/*
 * A minimal queue contract in which offer adds an element and poll takes one and may throw.
 */
package o;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;
}
