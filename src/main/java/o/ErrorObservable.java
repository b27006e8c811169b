package o;

import io.reactivexport.internal.disposables.e;

/**
 * Observable built around one stored error, shared by every subscription.
 */
public final class ErrorObservable extends ObservableBase {
    final Throwable error;

    public ErrorObservable(Throwable th) {
        this.error = th;
    }

    @Override
    protected void subscribeActual(EventObserver observer) {
        e.a(this.error, observer);
    }
}
