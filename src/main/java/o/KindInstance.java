package o;

/**
 * The type MapInstances names; it holds nothing of its own.
 */
public interface KindInstance<T> {
}
