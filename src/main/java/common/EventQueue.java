package common;

import android.util.Log;

import com.app.dream11.model.NewEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-house tracker's queue. Events are kept in order; those sent before start() wait and are
 * taken in when it runs, and each event taken in is handed to the sink. flush() hands the queued
 * events to the log and empties the queue.
 */
public class EventQueue {
    /** Where the queue hands each event it takes in. */
    public interface Sink {
        void take(NewEvents event);
    }

    private final List<NewEvents> pending = new ArrayList<>();
    private final List<NewEvents> queued = new ArrayList<>();
    private final Sink sink;
    private boolean started;

    public EventQueue(Sink sink) {
        this.sink = sink;
    }

    public void start() {
        List<NewEvents> taken;
        synchronized (this) {
            started = true;
            taken = new ArrayList<>(pending);
            queued.addAll(pending);
            pending.clear();
        }
        for (NewEvents event : taken) sink.take(event);
    }

    public void enqueue(NewEvents event) {
        boolean taken;
        synchronized (this) {
            taken = started;
            (started ? queued : pending).add(event);
        }
        if (taken) sink.take(event);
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
