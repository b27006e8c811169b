/*
 * Contract for reading a value of type V from a target by key, and writing one back.
 */
package app;

public interface Accessor<T, V> {
    V getValue(T target, Key<?> key);

    void setValue(T target, Key<?> key, V value);
}
