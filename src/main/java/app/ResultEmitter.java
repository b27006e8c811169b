/*
 * Callback pair for signalling either a success value or a bare completion.
 */
package app;

public interface ResultEmitter {
    void onComplete();

    void onSuccess(Object value);
}
