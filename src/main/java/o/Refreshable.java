/*
 * Single-method contract for objects that expose a refresh action.
 */
package o;

public interface Refreshable {
    void refresh();
}
