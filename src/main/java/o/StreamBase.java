package o;

public abstract class StreamBase<T> extends StreamPublisher<T>
        implements StreamProcessor<T, T>, StreamConsumer<T> {
    /**
     * Returns this when already serialized, so wrappers never nest.
     */
    public final StreamBase<T> serialized() {
        if (this instanceof SerializedStream) {
            return this;
        }
        return new SerializedStream<T>(this);
    }
}
