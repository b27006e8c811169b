/*
 * A request-result listener that ignores every result; its constructor takes a request and an
 * exception and keeps neither.
 */
package app;

public final class NoOpRequestCallback implements ResultCallbacks.Listener {
    @Override
    public final void onResult(Object obj) {
    }

    public NoOpRequestCallback(Requests.Request request, Exception exc) {
    }
}
