/*
 * Declares a single no-argument method, clearChain, with no result.
 */
package app;

public interface Clearable {
    public void clearChain();
}
