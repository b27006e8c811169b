package o;

public final class applyCompoundDrawableTint implements ListenerSet.InstrumentAction {
  /**
   * All constructor arguments are ignored, so instances keep no state.
   */
  public applyCompoundDrawableTint(PlayerAnalyticsListener.valueOf source, int index, long start, long end) {}

  // Intentionally does nothing with the received value.
  @Override
  public final void accept(Object value) {}
}
