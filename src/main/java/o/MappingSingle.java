/*
 * Single-value operator that subscribes to its source with a MappingObserver, which runs the
 * mapper on the success value and forwards the result, while errors and completion pass through
 * unchanged. Disposal and isDisposed go straight to the upstream handle the observer keeps.
 */
package o;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;

public final class MappingSingle<T, R> extends UpstreamSingle<T, R>
{
    MapperFunction<? super T, ? extends R> mapper;
    
    @Override
    protected void subscribeActual(final ResultObserver<? super R> observer) {
        // Each subscription gets its own observer, so no per-subscription state is shared.
        this.source.subscribe(new MappingObserver<>(observer, this.mapper));
    }
    
    public static final class MappingObserver<T, R> implements ResultObserver<T>, DisposableResource
    {
        final ResultObserver<? super R> downstream;
        final MapperFunction<? super T, ? extends R> mapper;
        DisposableResource upstream;
        
        public MappingObserver(final ResultObserver<? super R> downstream, final MapperFunction<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }
        
        @Override
        public void dispose() {
            final DisposableResource upstream = this.upstream;
            // The field is swapped to DISPOSED before the old handle is disposed, so isDisposed
            // afterwards reads that marker.
            this.upstream = DisposableHelper.DISPOSED;
            upstream.dispose();
        }
        
        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
        
        @Override
        public void onSubscribe(final DisposableResource upstream) {
            // A second onSubscribe finds upstream already set, so downstream is told of the
            // subscription only once.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }
        
        @Override
        public void onSuccess(final T t) {
            Object apply;
            try {
                apply = this.mapper.apply(t);
                Objects.requireNonNull(apply, "The mapper returned a null item");
            }
            catch (final Throwable t2) {
                ErrorChecks.throwIfFatal(t2);
                this.downstream.onError(t2);
                // Returning here keeps a failed or null mapping from also signalling success.
                return;
            }
            this.downstream.onSuccess((R) apply);
        }
        
        @Override
        public void onError(final Throwable t) {
            this.downstream.onError(t);
        }
        
        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
