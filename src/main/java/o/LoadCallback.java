package o;

/**
 * The type BaseViewHolder names; it holds nothing of its own.
 */
public interface LoadCallback<T> {
}
