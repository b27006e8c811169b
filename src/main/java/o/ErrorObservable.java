/*
 * Observable that stores one Throwable and passes it, together with each subscribing observer, to
 * e.a.
 */
package o;

import io.reactivexport.internal.disposables.e;
import io.reactivexport.Observable;
import io.reactivexport.Observer;

public final class ErrorObservable extends Observable {
    final Throwable error;

    public ErrorObservable(Throwable th) {
        this.error = th;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        e.a(this.error, observer);
    }
}
