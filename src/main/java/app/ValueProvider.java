/*
 * Supplies a single untyped value on each call to get.
 */
package app;

public interface ValueProvider {

    Object get();
}
