package app;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base {@link DataSource} that keeps a list of {@link TransferListener}s and notifies them
 * when a {@link DataSpec} is started, when bytes are transferred and when it is finished.
 */
public abstract class AbstractListenerSet implements DataSource {

  /**
   * Passed unchanged to every callback; it cannot change after construction.
   */
  private final boolean enabled;
  private final ArrayList<TransferListener> listeners;

  private DataSpec target;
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
  public final void addTransferListener(TransferListener listener) {
    // Duplicates, judged by equals, are ignored, so each listener gets one callback per event.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
      count++;
    }
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return Collections.emptyMap();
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
   * Stores the target and invokes {@link TransferListener#onTransferStart(DataSource, DataSpec, boolean)} on each instance.
   *
   * @param target
   *     The spec being started.
   */
  protected final void setTarget(DataSpec target) {
    this.target = target;
    for (int i = 0; i < count; i++) {
      listeners.get(i).onTransferStart(this, target, enabled);
    }
  }

  /**
   * Invokes {@link TransferListener#onBytesTransferred(DataSource, DataSpec, boolean, int)} on each instance.
   *
   * @param bytesTransferred
   *     The number of bytes transferred.
   */
  protected final void notifyStateChanged(int bytesTransferred) {
    // Requires setTarget to have run and finish not yet; target is null otherwise.
    DataSpec dataSpec = Util.castNonNull(target);
    for (int i = 0; i < count; i++) {
      listeners.get(i).onBytesTransferred(this, dataSpec, enabled, bytesTransferred);
    }
  }

  /**
   * Invokes {@link TransferListener#onTransferEnd(DataSource, DataSpec, boolean)} on each instance and clears the target.
   */
  protected final void finish() {
    DataSpec dataSpec = Util.castNonNull(target);
    for (int i = 0; i < count; i++) {
      listeners.get(i).onTransferEnd(this, dataSpec, enabled);
    }
    // Cleared only after all callbacks, so the next transfer needs a new setTarget.
    target = null;
  }

}
