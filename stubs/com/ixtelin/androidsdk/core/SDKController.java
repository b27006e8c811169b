// Stand-in for the Ixtelin SDK (not served): its controller, keeping the listeners registered per
// event type, running work on the main thread, and the app's context (taken from the first screen
// the SDK shows a message on).
package com.ixtelin.androidsdk.core;

import android.content.Context;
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
    private volatile Context context;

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

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The SDK's files (downloaded media), ending in a separator. */
    public String getFilesDirPath() {
        return context.getFilesDir().getAbsolutePath() + java.io.File.separator;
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

    public void dispatchToMainThread(Runnable task, long delayMillis) {
        dispatchToMainThread(task, delayMillis, false);
    }
}
