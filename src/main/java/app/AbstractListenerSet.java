package app;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base {@link ListenableSource} that keeps a list of {@link SourceListener}s and notifies them
 * when a {@link SourceSpec} is started, when bytes are transferred and when it is finished.
 */
public abstract class AbstractListenerSet implements ListenableSource {

  /**
   * Passed unchanged to every callback; it cannot change after construction.
   */
  private final boolean enabled;
  private final ArrayList<SourceListener> listeners;

  private SourceSpec target;
  /**
   * Kept equal to the list size and used as the loop bound; it only grows, since no listener is
   * ever removed.
   */
  private int count;

  /**
   * @param enabled
   *     Flag passed to every listener callback.
   */
  public AbstractListenerSet(boolean enabled) {
    this.enabled = enabled;
    listeners = new ArrayList<>(1);
  }

  @Override
  public final void addListener(SourceListener listener) {
    // Duplicates, judged by equals, are ignored, so each listener gets one callback per event.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
      count++;
    }
  }

  @Override
  public Map getAttributes() {
    return MapUtils.defaultMap();
  }

  /**
   * Walks the registered listeners without invoking any callback on them.
   */
  protected final void flush() {
    for (int i = 0; i < count; i++) {
      listeners.get(i);
    }
  }

  /**
   * Stores the target and invokes {@link SourceListener#onStarted(SourceSpec, boolean)} on each instance.
   *
   * @param target
   *     The spec being started.
   */
  protected final void setTarget(SourceSpec target) {
    this.target = target;
    for (int i = 0; i < count; i++) {
      listeners.get(i).onStarted(target, enabled);
    }
  }

  /**
   * Invokes {@link SourceListener#onBytesTransferred(SourceSpec, boolean, int)} on each instance.
   *
   * @param bytesTransferred
   *     The number of bytes transferred.
   */
  protected final void notifyStateChanged(int bytesTransferred) {
    // Requires setTarget to have run and finish not yet; target is null otherwise.
    SourceSpec dataSpec = Nulls.castNonNull(target);
    for (int i = 0; i < count; i++) {
      listeners.get(i).onBytesTransferred(dataSpec, enabled, bytesTransferred);
    }
  }

  /**
   * Invokes {@link SourceListener#onFinished(SourceSpec, boolean)} on each instance and clears the target.
   */
  protected final void finish() {
    SourceSpec dataSpec = Nulls.castNonNull(target);
    for (int i = 0; i < count; i++) {
      listeners.get(i).onFinished(dataSpec, enabled);
    }
    // Cleared only after all callbacks, so the next transfer needs a new setTarget.
    target = null;
  }

}
