/*
 * Wraps a collectable stream so callers reach only collection and fusion. collect passes straight
 * to the delegate, and fuse goes to StreamFusion.fuseShared.
 */
package o;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ReadOnlyStreamView<T> implements CollectableStream<T>, CancellableStream<T>, FusibleStream<T> {
    private final CollectableStream<T> delegate;

    @Override
    public Object collect(StreamCollector<? super T> collector, Resumption<?> resumption) {
        return delegate.collect(collector, resumption);
    }

    public ReadOnlyStreamView(CollectableStream<? extends T> delegate) {
        // Widening the element type holds here because the view only hands values out, and values
        // of a subtype of T are values of T.
        this.delegate = (CollectableStream<T>) delegate;
    }

    @Override
    public BaseStream<T> fuse(ExecutionContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return StreamFusion.fuseShared(this, coroutineContext, i, bufferOverflow);
    }
}
