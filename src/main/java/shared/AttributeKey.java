package shared;

/**
 * The type AttributeSource names; it holds nothing of its own.
 */
public interface AttributeKey<T> {
}
