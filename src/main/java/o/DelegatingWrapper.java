/*
 * Passes every Timeline query it overrides, including window and period lookups, straight to the
 * wrapped delegate, so a subclass changes behavior only by overriding chosen methods. It adds no
 * state beyond the delegate, so the counts and indices it reports are exactly the delegate's.
 */
package o;

import com.google.android.exoplayer2.Timeline;

/**
 * Delegate Wrapper.
 */
public abstract class DelegatingWrapper extends Timeline {
  public final Timeline delegate;

  public DelegatingWrapper(Timeline delegate) {
    this.delegate = delegate;
  }

  @Override
  public int getWindowCount() {
    return delegate.getWindowCount();
  }

  @Override
  public int getNextWindowIndex(int index, int limit, boolean reverse) {
    return delegate.getNextWindowIndex(index, limit, reverse);
  }

  @Override
  public int getPreviousWindowIndex(int index, int limit, boolean reverse) {
    return delegate.getPreviousWindowIndex(index, limit, reverse);
  }

  @Override
  public int getLastWindowIndex(boolean reverse) {
    return delegate.getLastWindowIndex(reverse);
  }

  @Override
  public int getFirstWindowIndex(boolean reverse) {
    return delegate.getFirstWindowIndex(reverse);
  }

  /**
   * The caller's Window object is handed to the delegate to fill, and whatever the delegate
   * returns is returned unchanged.
   */
  @Override
  public Window getWindow(int windowIndex, Window window, long
          defaultPositionUs) {
    return delegate.getWindow(windowIndex, window, defaultPositionUs);
  }

  @Override
  public int getPeriodCount() {
    return delegate.getPeriodCount();
  }

  @Override
  public Period getPeriod(int periodIndex, Period period,
                                              boolean setIds) {
    return delegate.getPeriod(periodIndex, period, setIds);
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    return delegate.getIndexOfPeriod(uid);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    return delegate.getUidOfPeriod(periodIndex);
  }
}
