/*
 * Single-method callback that hands one boolean result to its implementer.
 */
package o;

public interface BooleanCallback {
    void onResult(boolean value);
}
