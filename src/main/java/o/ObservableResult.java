/*
 * Blocking future that keeps the first emitted item, disposing upstream and releasing waiters; an
 * error is recorded only if no item arrived.
 */
package o;

public final class ObservableResult extends BlockingDisposableFuture {
    @Override
    public void onError(Throwable th) {
        if (this.value == null) {
            this.error = th;
        }
        countDown();
    }

    @Override
    public void onNext(Object t) {
        if (this.value == null) {
            this.value = t;
            this.upstream.dispose();
            countDown();
        }
    }
}
