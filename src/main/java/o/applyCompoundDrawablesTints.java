package o;

public final class applyCompoundDrawablesTints implements ListenerSet.InstrumentAction {
  /**
   * All constructor arguments are ignored, so instances keep no state.
   */
  public applyCompoundDrawablesTints(PlayerAnalyticsListener.valueOf source, int index, boolean enabled) {}

  // Intentionally does nothing with the received value.
  @Override
  public final void accept(Object value) {}
}
