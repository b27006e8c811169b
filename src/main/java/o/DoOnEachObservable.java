package o;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DoOnEachObservable<T> extends UpstreamObservable<T, T> {
    final ValueConsumer<? super T> onNext;
    final ValueConsumer<? super Throwable> onError;
    final ThrowingAction onComplete;
    final ThrowingAction onAfterTerminate;

    public DoOnEachObservable(StreamSource<T> source, ValueConsumer<? super T> onNext, ValueConsumer<? super Throwable> onError,
     ThrowingAction onComplete, ThrowingAction onAfterTerminate) {
        super(source);
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> t) {
        source.subscribe(new DoOnEachObserver<>(t, this.onNext, this.onError, this.onComplete, this.onAfterTerminate));
    }

    static final class DoOnEachObserver<T> implements StreamObserver<T>, DisposableResource {
        final StreamObserver<? super T> downstream;
        final ValueConsumer<? super T> onNext;
        final ValueConsumer<? super Throwable> onError;
        final ThrowingAction onComplete;
        final ThrowingAction onAfterTerminate;
        DisposableResource upstream;
        boolean done;

        DoOnEachObserver(StreamObserver<? super T> actual, ValueConsumer<? super T> onNext,
         ValueConsumer<? super Throwable> onError, ThrowingAction onComplete, ThrowingAction onAfterTerminate) {
            this.downstream = actual;
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onSubscribe(DisposableResource disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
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
            if (this.done) {
                return;
            }
            try {
                this.onNext.accept(t);
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                this.upstream.dispose();
                onError(th);
                return;
            }
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                ErrorHooks.onError(th);
                return;
            }

            this.done = true;
            Throwable th2 = th;
            try {
                this.onError.accept(th);
            } catch (Throwable th3) {
                FatalErrors.throwIfFatal(th3);
                Throwable[] th4 = new Throwable[]{th, th3};
                th2 = new CompositeException(th4);
            }
            this.downstream.onError(th2);
            try {
                this.onAfterTerminate.run();
            } catch (Throwable th5) {
                FatalErrors.throwIfFatal(th5);
                ErrorHooks.onError(th5);
            }

        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            try {
                this.onComplete.run();
            } catch (Throwable th2) {
                FatalErrors.throwIfFatal(th2);
                onError(th2);
                return;
            }
            this.done = true;
            this.downstream.onComplete();
            try {
                this.onAfterTerminate.run();
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                ErrorHooks.onError(th);
            }
        }
    }
}
