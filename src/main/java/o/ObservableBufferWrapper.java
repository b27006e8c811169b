/*
 * Observable operator that stores a mapper, a delay-error flag, a buffer size and a limit. On
 * subscription it either takes a scalar shortcut or subscribes upstream through a new inner
 * observer that carries those settings.
 */
package o;

import io.reactivexport.internal.operators.observable.b3;

public final class ObservableBufferWrapper extends ObservableWrapper {
    final int bufferSize;
    final boolean delayError;
    final int limit;
    final MapperFunction source;

    public ObservableBufferWrapper(SourceObservable upstream, MapperFunction mapper, boolean delayError, int bufferSize, int limit) {
        super(upstream);
        this.source = mapper;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
        this.limit = limit;
    }

    @Override
    public void subscribeActual(DownstreamObserver observer) {
        // When the scalar helper returns true, no upstream subscription is made here.
        if (!ScalarSubscribeHelper.trySubscribeScalar(this.upstream, observer, this.source)) {
            this.upstream.subscribe(new b3(observer, this.source, this.delayError, this.bufferSize, this.limit));
        }
    }
}
