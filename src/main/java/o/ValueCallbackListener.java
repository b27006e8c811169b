/*
 * Declares a single callback that receives a ValueHolder through onValueChanged.
 */
package o;

public interface ValueCallbackListener extends ValueCallbackBase {
    void onValueChanged(ValueHolder valueHolder);
}
