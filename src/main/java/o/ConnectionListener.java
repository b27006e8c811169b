/*
 * Connection lifecycle callbacks, each tagged with a connection id and a MediaPeriodId, plus
 * ListenerSet, which sends each event to registered listeners on the Handler each one registered
 * with. withCallback makes a new set that shares the same listener list but stamps events with a
 * different id and callback, so a listener added or removed through one set is seen by every set
 * made from it. The list is a CopyOnWriteArrayList, so each notify loop walks a snapshot, and
 * listeners added or removed during dispatch do not disturb it.
 */
package o;

import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ConnectionListener {
  void onStart(int connectionId, MediaSource.MediaPeriodId callback);

  void onStop(int connectionId, MediaSource.MediaPeriodId callback);

  void onError(int connectionId, MediaSource.MediaPeriodId callback, Exception exception);

  void onCancel(int connectionId, MediaSource.MediaPeriodId callback);

  void onSuccess(int connectionId, MediaSource.MediaPeriodId callback);

  void onProgress(int connectionId, MediaSource.MediaPeriodId callback, int percent);

  class ListenerSet {
    private final CopyOnWriteArrayList<ListenerHolder> listeners;
    public final int id;
    public final MediaSource.MediaPeriodId callback;

    public ListenerSet() {
      // The root set stamps events with id 0 and a null callback until withCallback gives a tagged
      // copy.
      this(new CopyOnWriteArrayList<ListenerHolder>(), 0, null);
    }

    private ListenerSet(CopyOnWriteArrayList<ListenerHolder> listeners, int id, MediaSource.MediaPeriodId callback) {
      this.listeners = listeners;
      this.id = id;
      this.callback = callback;
    }

    public ListenerSet withCallback(int nextId, MediaSource.MediaPeriodId nextCallback) {
      // The list reference is passed on, not copied, so both sets change together.
      return new ListenerSet(listeners, nextId, nextCallback);
    }

    public void addListener(Handler handler, ConnectionListener listener) {
      this.listeners.add(new ListenerHolder(handler, listener));
    }

    public void removeListener(ConnectionListener listener) {
      for(ListenerHolder holder : this.listeners) {
        // Removing while iterating is allowed because the CopyOnWriteArrayList iterator walks a
        // snapshot; holders are matched by identity, and each one holding this listener is
        // removed, so a listener added twice goes in one call.
        if (holder.listener == listener) this.listeners.remove(holder);
      }
    }

    /**
     * Each listener's call goes through Util.postOrRun with the handler it was registered with,
     * rather than being made directly.
     */
    public void notifyProgress(int percent) {
      for (ListenerHolder holder : this.listeners) {
        // The listener is read into a local before posting, so the posted call goes to the
        // listener held when the event fired, even if the holder's public field changes before the
        // handler runs.
        ConnectionListener listener = holder.listener;
        Util.postOrRun(holder.handler, () -> listener.onProgress(id, callback, percent));
      }
    }

    public void notifySuccess() {
      // Util.postOrRun runs the call at once when already on the handler's thread, and otherwise
      // posts it; the same holds for every notify method here.
      for (ListenerHolder holder : this.listeners) {
        ConnectionListener listener = holder.listener;
        Util.postOrRun(holder.handler, () -> listener.onSuccess(id, callback));
      }
    }

    public void notifyError(Exception err) {
      for (ListenerHolder holder : this.listeners) {
        ConnectionListener listener = holder.listener;
        Util.postOrRun(holder.handler, () -> listener.onError(id, callback, err));
      }
    }

    public void notifyStart() {
      for (ListenerHolder holder : this.listeners) {
        ConnectionListener listener = holder.listener;
        Util.postOrRun(holder.handler, () -> listener.onStart(id, callback));
      }
    }

    void notifyStart(ConnectionListener listener){
      // This overload calls one listener directly on the current thread and never goes through a
      // handler.
      listener.onStart(id, callback);
    }

    public void notifyCancel() {
      for (ListenerHolder holder : this.listeners) {
        ConnectionListener listener = holder.listener;
        Util.postOrRun(holder.handler, () -> listener.onCancel(id, callback));
      }
    }

    public void notifyStop() {
      for (ListenerHolder holder : this.listeners) {
        ConnectionListener listener = holder.listener;
        Util.postOrRun(holder.handler, () -> listener.onStop(id, callback));
      }
    }

    final static class ListenerHolder {
      /**
       * Both fields are public and not final, so code with access to a holder can replace them.
       */
      public Handler handler;
      public ConnectionListener listener;

      public ListenerHolder(Handler handler, ConnectionListener listener) {
        this.handler = handler;
        this.listener = listener;
      }
    }
  }
}
