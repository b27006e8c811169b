package app;

/**
 * The base class KeyedValue names; it holds nothing of its own.
 */
public abstract class ValueHolder<T> {
}
