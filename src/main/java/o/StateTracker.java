package o;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StateTracker implements StateSource {
    /**
     * Observers are held weakly, so those no longer referenced elsewhere drop out without
     * removeObserver.
     */
    private final Set<StateObserver> observers = Collections.newSetFromMap(new WeakHashMap());
    private boolean destroyed;
    private boolean paused;

    @Override
    public void addObserver(StateObserver observer) {
        this.observers.add(observer);
        // Bring the new observer up to the current state.
        if (this.destroyed) {
            observer.onDestroy();
        } else if (this.paused) {
            observer.onPause();
        } else {
            observer.onResume();
        }
    }

    @Override
    public void removeObserver(StateObserver observer) {
        this.observers.remove(observer);
    }

    public void pause() {
        this.paused = true;
        for (StateObserver observer : Snapshots.of(this.observers)) {
            observer.onPause();
        }
    }

    public void resume() {
        this.paused = false;
        for (StateObserver observer : Snapshots.of(this.observers)) {
            observer.onResume();
        }
    }

    public void destroy() {
        this.destroyed = true;
        for (StateObserver observer : Snapshots.of(this.observers)) {
            observer.onDestroy();
        }
    }
}
