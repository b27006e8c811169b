/*
 * Singleton that keeps one shown entry and at most one queued entry. Each entry holds a weak
 * reference to its listener and a duration. show either rearms the timer of the listener already
 * shown, or queues the listener and asks the shown one to dismiss. The queued entry becomes
 * current only when cancel is called or when nothing could be dismissed. Timeouts are main-looper
 * messages tagged with their Entry, and when one fires the entry gets dismiss code 2. All state
 * changes run under lock.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class TimedDisplayManager {

    /**
     * Only what 0 is handled, and its obj carries the Entry that timed out.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    TimedDisplayManager.this.handleTimeout((Entry) message.obj);
                    return true;
                default:
                    return false;
            }
        }
    });

    public interface Listener {
        void onShow();

        void onDismiss(int dismissedBy);
    }

    static class Entry {
        private final WeakReference<Listener> listener;
        private int duration;

        Entry(int duration, Listener listener) {
            this.listener = new WeakReference<>(listener);
            this.duration = duration;
        }

        boolean matches(Listener listener) {
            // A null argument never matches, even when the weak reference has already been
            // cleared.
            return listener != null && this.listener.get() == listener;
        }
    }

    private Entry current;
    private Entry pending;
    private final Object lock = new Object();

    private static TimedDisplayManager sInstance;


    public static TimedDisplayManager getInstance() {
        if (sInstance == null) {
            sInstance = new TimedDisplayManager();
        }
        return sInstance;
    }

    private TimedDisplayManager() {

    }

    public void show(int duration, Listener listener) {
        synchronized (lock) {
            if (isCurrent(listener)) {
                // The same listener is already showing, so its old timeout message is dropped and
                // the timer restarts with the new duration.
                current.duration = duration;
                handler.removeCallbacksAndMessages(current);
                scheduleTimeout(current);
            } else {
                if (isPending(listener)) {
                    pending.duration = duration;
                } else {
                    pending = new Entry(duration, listener);
                }
                // 4: the current entry is dismissed to make room for the next one
                if (current == null || !dismissEntry(current, 4)) {
                    current = null;
                    showNext();
                }
            }
        }
    }

    /**
     * The int is forwarded to onDismiss as the event code for the matching current or pending
     * entry, and other listeners are ignored.
     */
    public void changeDuration(Listener listener, int duration) {
        synchronized (lock) {
            if (isCurrent(listener)) {
                dismissEntry(current, duration);
            } else {
                if (isPending(listener)) {
                    dismissEntry(pending, duration);
                }
            }
        }
    }

    /**
     * Only the current listener can cancel. Its leftover timeout message does no harm, because
     * handleTimeout compares entries by identity.
     */
    public void cancel(Listener listener) {
        synchronized (lock) {
            if (isCurrent(listener)) {
                current = null;
                if (pending != null) {
                    showNext();
                }
            }
        }
    }

    public void onTimeout(Listener listener) {
        synchronized (lock) {
            if (isCurrent(listener)) {
                scheduleTimeout(current);
            }
        }
    }

    public void pause(Listener listener) {
        synchronized (lock) {
            if (isCurrent(listener)) {
                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    /**
     * The timer restarts from the full duration, not from the time left when paused.
     */
    public void resume(Listener listener) {
        synchronized (lock) {
            if (isCurrent(listener)) {
                scheduleTimeout(current);
            }
        }
    }

    public boolean isShowingOrPending(Listener listener) {
        synchronized (lock) {
            return isCurrent(listener) || isPending(listener);
        }

    }

    private void showNext() {
        if (pending != null) {
            current = pending;
            pending = null;
            Listener listener = current.listener.get();
            if (listener != null) {
                listener.onShow();
            } else {
                // The promoted listener was collected, so nothing is shown and the queue is now
                // empty.
                current = null;
            }
        }
    }

    private static boolean dismissEntry(Entry entry, int event) {
        Listener listener = entry.listener.get();
        if (listener != null) {
            listener.onDismiss(event);
            return true;
        }
        return false;
    }

    private boolean isCurrent(Listener listener) {
        return current != null && current.matches(listener);
    }

    private boolean isPending(Listener listener) {
        return pending != null && pending.matches(listener);
    }

    private void scheduleTimeout(Entry entry) {
        // -2: stays until dismissed explicitly
        if (entry.duration == -2) {
            return;
        }
        // Durations map to delays as follows: a positive value is used as milliseconds, -1 gives
        // 3000, and 0 or any other negative gives 6000 (for example, -5 becomes 6000 ms).
        int duration = 6000;
        if (entry.duration > 0) {
            duration = entry.duration;
        } else if (entry.duration == -1) {
            duration = 3000;
        }

        // Clearing first keeps at most one timeout message per entry.
        handler.removeCallbacksAndMessages(entry);
        handler.sendMessageDelayed(Message.obtain(handler, 0, entry), duration);
    }

    private void handleTimeout(Entry entry) {
        synchronized (lock) {
            // Timeouts for entries that are no longer current or pending are ignored. Dismissing
            // does not clear current, which waits for cancel.
            if (current == entry || pending == entry) {
                // 2: dismissed because the timeout elapsed
                dismissEntry(entry, 2);
            }
        }
    }
}
