/*
 * Base type for a Flowable that is also a Processor and a FlowableSubscriber. serialized wraps the
 * instance in SerializedStream, but returns an instance that is already a SerializedStream
 * unchanged, so it is never wrapped twice.
 */
package o;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;

import org.reactivestreams.Processor;

public abstract class StreamBase<T> extends Flowable<T>
        implements Processor<T, T>, FlowableSubscriber<T> {
    public final StreamBase<T> serialized() {
        if (this instanceof SerializedStream) {
            return this;
        }
        return new SerializedStream<T>(this);
    }
}
