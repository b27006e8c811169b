/*
 * Receives the result of a completed operation as an untyped object.
 */
package app;

public interface SuccessCallback {
    void onSuccess(Object obj);
}
