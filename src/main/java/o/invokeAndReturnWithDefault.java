package o;

public final class invokeAndReturnWithDefault implements getPorterDuffColorFilter.InstrumentAction {
    public invokeAndReturnWithDefault(PlayerAnalyticsListener.valueOf value, setDataModel model) {
    }

    @Override  // o.getPorterDuffColorFilter.InstrumentAction
    public final void accept(Object value) {
    }
}
