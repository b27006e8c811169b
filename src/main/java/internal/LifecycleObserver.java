/*
 * Records which lifecycle callback ran last as one of four int states, starting at CREATED.
 * Transitions are not checked, so calling onStart after onDestroy sets STARTED again.
 */
package internal;

import android.content.Context;

/**
 * Follows the start, stop and destroy of a player view's host.
 */
public final class LifecycleObserver {
    public static final int CREATED = 0;
    public static final int STARTED = 1;
    public static final int STOPPED = 2;
    public static final int DESTROYED = 3;

    private final Context context;
    private int state = CREATED;

    public LifecycleObserver(Context context) {
        this.context = context;
    }

    public void onStart() {
        state = STARTED;
    }

    public void onStop() {
        state = STOPPED;
    }

    public void onDestroy() {
        state = DESTROYED;
    }

    public int getState() {
        return state;
    }
}
