/*
 * Callback run when a keyboard reports a back click.
 */
package o;

public interface KeyboardBackListener {
    void onKeyboardBackClick();
}
