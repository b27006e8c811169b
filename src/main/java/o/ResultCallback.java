/*
 * Receives the outcome of an operation: an error carried in ErrorInfo, a success string, or a
 * warning message to show.
 */
package o;

public interface ResultCallback {
    void onError(ErrorInfo errorInfo);

    void onSuccess(String str);

    void showWarningMessage(String str);
}
