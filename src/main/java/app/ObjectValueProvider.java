package app;

/**
 * Supplies a single value on request, typed only as Object.
 */
public interface ObjectValueProvider {
    Object getValue();
}
