/*
 * Applies a mapper function to each item between upstream and downstream, with operator fusion
 * handled by BasicFuseableObserver. In normal mode, onNext maps each item and forwards the result;
 * if the mapper throws or returns null, the error goes to fail and the item is dropped. In fused
 * mode, downstream pulls items through poll, which applies the mapper to each polled item.
 */
package common;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BasicFuseableObserver;

final class MappingObserver extends BasicFuseableObserver {
    final Function mapper;

    MappingObserver(StreamObserver downstream, Function mapperFunction) {
        super(downstream);
        this.mapper = mapperFunction;
    }

    @Override
    public int requestFusion(int i) {
        return transitiveBoundaryFusion(i);
    }

    @Override
    public void onNext(Object obj) {
        Object obj2;
        if (!this.done) {
            // When fused, onNext is only a signal: null is forwarded, and downstream reads the
            // actual values through poll.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            try {
                obj2 = ObjectHelper.requireNonNull(this.mapper.apply(obj), "The mapper function returned a null value.");
            } catch (Throwable th) {
                fail(th);
                return;
            }
            this.downstream.onNext(obj2);
        }
    }

    @Override
    public Object poll() throws Exception {
        Object poll = this.qd.poll();
        if (poll != null) {
            // A null from the queue means it is empty and is returned unmapped; a null from the
            // mapper throws.
            return ObjectHelper.requireNonNull(this.mapper.apply(poll), "The mapper function returned a null value.");
        }
        return null;
    }
}
