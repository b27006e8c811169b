/*
 * Runs side-effect callbacks for each signal of an Observable source before passing that signal
 * on. subscribeActual wraps the downstream Observer in a DoOnEachObserver and subscribes the
 * wrapper to the source. The wrapper calls the matching onNext, onError or onComplete callback
 * first and then forwards the item or terminal event. It runs onAfterTerminate once the downstream
 * has handled the terminal event. A failing callback becomes an error for the downstream, and the
 * done flag lets through only one terminal event; later items are dropped and later errors go to
 * the RxJavaPlugins global handler.
 */
package o;

import app.UpstreamOperator;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class DoOnEachObservable<T> extends UpstreamOperator<T, T> {
    final Consumer<? super T> onNext;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Action onAfterTerminate;

    public DoOnEachObservable(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError,
     Action onComplete, Action onAfterTerminate) {
        super(source);
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // Each subscription gets its own wrapper, so the done flag and the upstream reference
        // belong to one subscriber while the four callbacks are shared.
        source.subscribe(new DoOnEachObserver<>(t, this.onNext, this.onError, this.onComplete, this.onAfterTerminate));
    }

    static final class DoOnEachObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final Consumer<? super T> onNext;
        final Consumer<? super Throwable> onError;
        final Action onComplete;
        final Action onAfterTerminate;
        Disposable upstream;
        /**
         * Set once a terminal event has been accepted; after that onNext and onComplete do nothing
         * and onError reports to the global handler.
         */
        boolean done;

        DoOnEachObserver(Observer<? super T> actual, Consumer<? super T> onNext,
         Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
            this.downstream = actual;
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a null or second Disposable, disposing the extra one and reporting
            // the violation, so downstream.onSubscribe runs at most once and gets this wrapper,
            // whose dispose passes through to upstream.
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
                // Fatal errors such as VirtualMachineError are rethrown here instead of becoming
                // stream errors.
                Exceptions.throwIfFatal(th);
                // A throwing onNext callback ends the stream: upstream is disposed so no more
                // items arrive, the item is not forwarded, and the error goes through onError so
                // the onError callback and onAfterTerminate still run.
                this.upstream.dispose();
                onError(th);
                return;
            }
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }

            this.done = true;
            Throwable th2 = th;
            try {
                this.onError.accept(th);
            } catch (Throwable th3) {
                Exceptions.throwIfFatal(th3);
                // If the onError callback itself throws, the downstream receives both errors in
                // one CompositeException, the original first, so neither is lost.
                Throwable[] th4 = new Throwable[]{th, th3};
                th2 = new CompositeException(th4);
            }
            this.downstream.onError(th2);
            // onAfterTerminate runs after the downstream handler returns; its failure can no
            // longer be signalled downstream, so it goes to the global handler.
            try {
                this.onAfterTerminate.run();
            } catch (Throwable th5) {
                Exceptions.throwIfFatal(th5);
                RxJavaPlugins.onError(th5);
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
                Exceptions.throwIfFatal(th2);
                onError(th2);
                return;
            }
            // done is set only after the onComplete action succeeds; if the action throws, onError
            // still sees done as false and delivers that failure in place of the completion.
            this.done = true;
            this.downstream.onComplete();
            try {
                this.onAfterTerminate.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
        }
    }
}
