package common;

import android.util.Log;

import com.app.dream11.model.NewEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-house tracker's queue. Events are kept in order; those sent before start() wait and are
 * taken in when it runs. flush() hands the queued events to the log and empties the queue.
 */
public class EventQueue {
    private final List<NewEvents> pending = new ArrayList<>();
    private final List<NewEvents> queued = new ArrayList<>();
    private boolean started;

    public synchronized void start() {
        started = true;
        queued.addAll(pending);
        pending.clear();
    }

    public synchronized void enqueue(NewEvents event) {
        (started ? queued : pending).add(event);
    }

    public synchronized List<NewEvents> getQueued() {
        return new ArrayList<>(queued);
    }

    public synchronized void flush() {
        for (NewEvents event : queued) {
            Log.i("EventQueue", event.toString());
        }
        queued.clear();
    }

    public synchronized void clear() {
        pending.clear();
        queued.clear();
    }
}
