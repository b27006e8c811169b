/*
 * Wraps an upstream ObservableSource so that its terminal error becomes one fallback item followed
 * by completion. Items and completion pass through unchanged. Each subscriber gets its own
 * FallbackObserver, which sits between upstream and downstream and doubles as the Disposable
 * handed downstream. If the fallback function throws or returns null, downstream still gets an
 * error, so it always sees one terminal event.
 */
package o;

import app.UpstreamOperator;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SpannableBuilder<T> extends UpstreamOperator<T, T> {
    final Function<? super Throwable, ? extends T> fallback;

    public SpannableBuilder(ObservableSource<T> helper,
            Function<? super Throwable, ? extends T> fallback) {
        super(helper);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // A new observer per subscription keeps subscribers from sharing upstream state.
        this.source.subscribe(new FallbackObserver<>(observer, this.fallback));
    }

    static final class FallbackObserver<T> implements Observer<T>, Disposable {
        Disposable upstream;
        final Observer<? super T> downstream;
        final Function<? super Throwable, ? extends T> fallback;

        FallbackObserver(Observer<? super T> observer, Function<? super Throwable, ? extends T> fallback) {
            this.downstream = observer;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second upstream Disposable, so downstream receives onSubscribe at
            // most once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Passing this rather than the upstream lets downstream disposal go through
                // dispose below.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        // Replaces the error with the value supplied by the fallback function, then completes.
        @Override
        public void onError(Throwable error) {
            Object apply;
            try {
                apply = this.fallback.apply(error);
            } catch (Throwable fallbackError) {
                // Fatal errors such as VirtualMachineError are rethrown here instead of being sent
                // downstream.
                Exceptions.throwIfFatal(fallbackError);
                // Both the original error and the fallback's failure are kept, with the original
                // first.
                this.downstream.onError(new CompositeException(error, fallbackError));
                return;
            }
            // RxJava does not allow null items, so a null result is reported as an error with the
            // original error as its cause.
            if (apply == null) {
                NullPointerException nullPointerException = new NullPointerException("The supplied value is null");
                nullPointerException.initCause(error);
                this.downstream.onError(nullPointerException);
                return;
            }
            this.downstream.onNext((T) apply);
            this.downstream.onComplete();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
