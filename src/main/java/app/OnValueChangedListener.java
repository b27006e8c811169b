/*
 * Callback interface whose single method receives a new value as a string.
 */
package app;

public interface OnValueChangedListener {
    void onValueChanged(String str);
}
