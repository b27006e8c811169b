package o;

// Ignores its constructor arguments and every callback it receives.
public final class ActionCallback implements getPorterDuffColorFilter.InstrumentAction {
    public ActionCallback(PlayerAnalyticsListener.valueOf value, String text) {
    }

    @Override // o.getPorterDuffColorFilter.InstrumentAction
    public final void accept(Object obj) {
    }
}
