package o;

// Ignores its constructor arguments and every callback it receives.
public final class ActionCallback implements ListenerSet.InstrumentAction {
    public ActionCallback(PlayerAnalyticsListener.valueOf value, String text) {
    }

    @Override // o.ListenerSet.InstrumentAction
    public final void accept(Object obj) {
    }
}
