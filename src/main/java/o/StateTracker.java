package o;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StateTracker implements Lifecycle {
    /**
     * Observers are held weakly, so those no longer referenced elsewhere drop out without
     * removeListener.
     */
    private final Set<LifecycleListener> observers = Collections.newSetFromMap(new WeakHashMap());
    private boolean destroyed;
    private boolean started;

    @Override
    public void addListener(LifecycleListener observer) {
        this.observers.add(observer);
        // Bring the new observer up to the current state.
        if (this.destroyed) {
            observer.onDestroy();
        } else if (this.started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener observer) {
        this.observers.remove(observer);
    }

    public void onStart() {
        this.started = true;
        for (LifecycleListener observer : Util.getSnapshot(this.observers)) {
            observer.onStart();
        }
    }

    public void onStop() {
        this.started = false;
        for (LifecycleListener observer : Util.getSnapshot(this.observers)) {
            observer.onStop();
        }
    }

    public void onDestroy() {
        this.destroyed = true;
        for (LifecycleListener observer : Util.getSnapshot(this.observers)) {
            observer.onDestroy();
        }
    }
}
