package o;

public final class ObservableResult extends BlockingObserver {
    @Override
    public void onError(Throwable th) {
        // Only the first outcome counts: an error that comes after a value is not recorded.
        // countDown still runs.
        if (this.result == null) {
            this.error = th;
        }
        countDown();
    }

    @Override
    public void onNext(Object t) {
        // The first value wins. Upstream is disposed and waiters are released, and later values
        // are ignored.
        if (this.result == null) {
            this.result = t;
            this.subscription.dispose();
            countDown();
        }
    }
}
