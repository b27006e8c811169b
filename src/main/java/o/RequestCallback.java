package o;

/**
 * The type RequestCall names; it holds nothing of its own.
 */
public interface RequestCallback<T> {
}
