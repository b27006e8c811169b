/*
 * Wraps an upstream ObservableSource so each subscriber receives it through a FilterSubscriber
 * that discards a leading run of items matching the predicate. Subscription, disposal, errors and
 * completion pass straight between upstream and the downstream observer; only onNext consults the
 * predicate, and only until it first returns false.
 */
package o;

import app.UpstreamOperator;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ExtractButtonCompat<T> extends UpstreamOperator<T, T> {
    final Predicate<? super T> predicate;

    public ExtractButtonCompat(ObservableSource<T> source,
                               Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new FilterSubscriber<>(t, predicate));
    }

    static final class FilterSubscriber<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final Predicate<? super T> predicate;
        Disposable upstream;

        /**
         * Set once the predicate first returns false; afterwards the predicate is never called
         * again.
         */
        boolean done;

        FilterSubscriber(Observer<? super T> actual,
                         Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // A repeated onSubscribe fails validation and is not forwarded downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // Relies on onSubscribe having set upstream first.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        // Items are dropped while the predicate holds; from the first miss on, everything passes through.
        @Override
        public void onNext(T t) {
            if (done) {
                downstream.onNext(t);
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other predicate failure cancels upstream and ends
                // the stream with that error.
                Exceptions.throwIfFatal(e);
                upstream.dispose();

                downstream.onError(e);
                return;
            }
            // Example with predicate x < 3 over 1, 2, 5, 1: 1 and 2 are dropped, 5 sets done and
            // is emitted, and the final 1 passes via the done branch.
            if (!b) {
                done = true;
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
