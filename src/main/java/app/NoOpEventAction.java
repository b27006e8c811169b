package app;

// Ignores every event it receives.
public final class NoOpEventAction implements ListenerGroup.Event {
    public NoOpEventAction(PlaybackEvents.EventTime eventTime) {}

    @Override
    public final void apply(Object value) {}
}
