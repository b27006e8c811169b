/*
 * Callbacks that let inner queued observers report items, errors and completion to their parent,
 * and ask it to drain.
 */
package app;

import io.reactivex.rxjava3.internal.observers.InnerQueuedObserver;

public interface InnerObserverCallbacks<T> {
    void innerNext(InnerQueuedObserver<T> inner, T item);

    void innerError(InnerQueuedObserver<T> inner, Throwable error);

    void innerComplete(InnerQueuedObserver<T> inner);

    void drain();
}
