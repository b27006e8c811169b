/*
 * Wraps an RxJava observer and passes each event to it unchanged. It also acts as the disposable
 * handed downstream, so disposal reaches the upstream.
 */
package app;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

final class ForwardingObserver implements Observer, Disposable {

    final Observer downstream;

    Disposable upstream;

    ForwardingObserver(Observer actual) {
        this.downstream = actual;
    }

    /**
     * Both dispose and isDisposed call upstream directly, so they need onSubscribe to have run
     * first.
     */
    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription while one is set, so downstream gets onSubscribe
        // once, receiving this wrapper rather than the raw upstream.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object item) {
        downstream.onNext(item);
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
