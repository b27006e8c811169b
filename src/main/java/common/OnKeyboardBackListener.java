package common;

/**
 * Told when the back key closes the keyboard of an edit text.
 */
public interface OnKeyboardBackListener {

    void onKeyboardBackClick();
}
