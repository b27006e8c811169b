package o;

/**
 * Abstract subtype of app.ValueHolder that adds no members of its own. K sits alongside its T.
 */
public abstract class KeyedValue<K, T> extends app.ValueHolder<T> {
}
