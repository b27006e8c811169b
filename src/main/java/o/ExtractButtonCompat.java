package o;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Operator that drops leading items from the source while the predicate matches them.
 */
public final class ExtractButtonCompat<T> extends SourceOperator<T, T> {
    final Condition<? super T> predicate;

    public ExtractButtonCompat(FontRequestEmojiCompatConfig$FontProviderHelper<T> source,
                               Condition<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(FontRequestEmojiCompatConfig$FontRequestMetadataLoader<? super T> t) {
        source.subscribe(new FilterSubscriber<>(t, predicate));
    }

    static final class FilterSubscriber<T> implements FontRequestEmojiCompatConfig$FontRequestMetadataLoader<T>, DisposableResource {
        final FontRequestEmojiCompatConfig$FontRequestMetadataLoader<? super T> downstream;
        final Condition<? super T> predicate;
        DisposableResource upstream;

        boolean done;

        FilterSubscriber(FontRequestEmojiCompatConfig$FontRequestMetadataLoader<? super T> actual,
                         Condition<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // Rejects a second upstream; only the first onSubscribe is accepted.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Passes itself downstream, so disposing downstream reaches the upstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        // Items are dropped while the predicate holds; from the first miss on, everything passes through.
        @Override
        public void onNext(T t) {
            // After the first non-matching item the predicate is never called again.
            if (done) {
                downstream.onNext(t);
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other error disposes the source and ends the
                // stream with onError.
                FatalErrors.throwIfFatal(e);
                upstream.dispose();

                downstream.onError(e);
                return;
            }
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
