/*
 * Generic single-method interface that returns a value of type T.
 */
package o;

public interface ValueProvider<T> {
    T getValue();
}
