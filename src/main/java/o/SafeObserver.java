/*
 * Passes onSuccess and onError on to the wrapped ResultCallback only when tryEmit, inherited from
 * GuardedObserverBase built with the given ObserverGate, returns true; otherwise the signal is
 * dropped.
 */
package o;

class SafeObserver<T> extends GuardedObserverBase implements ResultObserver<T>, DisposableResource {
    private final ResultCallback<? super T> downstream;

    SafeObserver(ResultCallback<? super T> downstream, ObserverGate gate) {
        super(gate);
        this.downstream = downstream;
    }

    @Override
    public void onSuccess(T t) {
        if (tryEmit()) {
            this.downstream.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable th) {
        if (tryEmit()) {
            this.downstream.onError(th);
        }
    }
}
