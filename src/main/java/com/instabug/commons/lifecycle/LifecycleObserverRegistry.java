/*
 * Keeps observers in an insertion-ordered set that callers add to and remove from by identity or
 * equality.
 */
package com.instabug.commons.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import runtime.Validation;

public final class LifecycleObserverRegistry {

    private final Set observers;

    static {
        // Runs once when the class loads, building a helper with a null marker.
        new LifecycleHelper(null);
    }

    public LifecycleObserverRegistry(ScheduledExecutorService notificationExecutor) {
        Validation.checkNotNullParameter(notificationExecutor, "notificationExecutor");
        // A LinkedHashSet keeps observers in the order they were added and ignores duplicate adds.
        observers = new LinkedHashSet();
    }

    public final void addObserver(a.b observer) {
        Validation.checkNotNullParameter(observer, "observer");
        observers.add(observer);
    }

    public final void removeObserver(a.b observer) {
        Validation.checkNotNullParameter(observer, "observer");
        observers.remove(observer);
    }
}
