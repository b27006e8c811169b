// Stand-in for the Ixtelin SDK (not served): its controller, keeping the listeners registered per
// event type and running work on the main thread.
package com.ixtelin.androidsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SDKController {
    private static final SDKController INSTANCE = new SDKController();

    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SDKController() {
    }

    public static SDKController getInstance() {
        return INSTANCE;
    }

    public synchronized void registerToEvent(String eventType, EventListener listener) {
        List<EventListener> list = listeners.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(eventType, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void deregisterFromEvent(String eventType, EventListener listener) {
        List<EventListener> list = listeners.get(eventType);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Hands the event to the listeners registered for its type, on the main thread. */
    public void publish(final BaseIxtelinEvent event) {
        final List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = listeners.get(event.getEventType());
            targets = list == null ? new ArrayList<EventListener>() : new ArrayList<>(list);
        }
        dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : targets) {
                    listener.onEvent(event);
                }
            }
        }, 0, true);
    }

    /** Runs the task after delayMillis on the main thread; at once when runNowOnMain and already there. */
    public void dispatchToMainThread(Runnable task, long delayMillis, boolean runNowOnMain) {
        if (runNowOnMain && delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.postDelayed(task, delayMillis);
        }
    }
}
