package app;

/**
 * The type IdSource names; it holds nothing of its own.
 */
public interface RequestSpec {
}
