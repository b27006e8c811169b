/*
 * Settles a race among the entries of observers through one shared AtomicInteger: 0 is undecided,
 * -1 is disposed, and a positive value is the winner's 1-based index. Both fields must be assigned
 * before dispose or tryWin runs.
 */
package o;

import io.reactivexport.internal.operators.observable.p;

import java.util.concurrent.atomic.AtomicInteger;

public final class AmbDisposables
    implements RxDisposable {

    p[] observers;
    AtomicInteger winner;

    @Override
    public void dispose() {
        if (this.winner.get() != -1) {
            this.winner.lazySet(-1);
            for (p observer : this.observers) {
                observer.a();
            }
        }

    }

    @Override
    public boolean isDisposed() {
        return this.winner.get() == -1;
    }

    public boolean tryWin(int index) {
        int w = this.winner.get();
        if (w == 0) {
            if (this.winner.compareAndSet(0, index)) {
                p[] a = this.observers;
                int n = a.length;
                for (int i = 0; i < n; i++) {
                    // indices passed in are 1-based
                    int next = i + 1;
                    if (next != index) {
                        a[i].a();
                    }
                }
                return true;
            }
            return false;
        }
        // The race is already decided. Only the winning index gets true, and after dispose (-1)
        // every positive index gets false.
        return w == index;
    }
}
