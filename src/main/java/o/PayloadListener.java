/*
 * Callback handed one Payload per onPayload call.
 */
package o;

public interface PayloadListener {
    public void onPayload(Payload payload);
}
