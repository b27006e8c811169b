package o;

public abstract class AbstractSubscriber<T> implements FontRequestEmojiCompatConfig<T> {
    DiffUtil$Range subscription;

    /**
     * Requests Long.MAX_VALUE, which is effectively unbounded. Override this to request in smaller
     * batches.
     */
    protected void onStart() {
        request(Long.MAX_VALUE);
    }

    @Override
    public final void onSubscribe(DiffUtil$Range upstream) {
        // onStart runs only when the check accepts the new upstream.
        if (copyWebPChunk.$values(this.subscription, upstream, getClass())) {
            this.subscription = upstream;
            onStart();
        }
    }

    protected final void request(long count) {
        DiffUtil$Range current = this.subscription;
        if (current != null) {
            current.request(count);
        }
    }
}
