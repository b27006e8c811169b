/*
 * Adds a key type parameter to ValueHolder without adding any members.
 */
package app;

public abstract class KeyedValue<K, T> extends ValueHolder<T> {
}
