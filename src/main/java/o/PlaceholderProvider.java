/*
 * Supplies a Placeholder on request through its single method.
 */
package o;

public interface PlaceholderProvider {
    Placeholder getPlaceholder();
}
