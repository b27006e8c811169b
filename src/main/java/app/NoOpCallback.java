package app;

// Listener that ignores every event it receives.
public final class NoOpCallback implements CallbackHub.Listener {
    /**
     * The event and value are accepted but never stored or used.
     */
    public NoOpCallback(EventSource.Event event, long value) {
    }


    @Override
    public final void onEvent(Object obj) {

    }
}
