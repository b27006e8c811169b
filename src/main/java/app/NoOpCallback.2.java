package app;

public final class NoOpCallback implements ResultCallbacks.Listener {
    @Override
    public final void onResult(Object obj) {
    }

    public NoOpCallback(Requests.Request request, Exception exc) {
    }
}
