package app;

/**
 * The type ExtendedType names; it holds nothing of its own.
 */
public interface BaseType {
}
