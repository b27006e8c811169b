/*
 * Base subscriber that stores the Subscription accepted through EndConsumerHelper.validate and
 * then runs onStart, which by default requests Long.MAX_VALUE items.
 */
package o;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;

public abstract class AbstractSubscriber<T> implements FlowableSubscriber<T> {
    Subscription subscription;

    protected void onStart() {
        request(Long.MAX_VALUE);
    }

    @Override
    public final void onSubscribe(Subscription upstream) {
        if (EndConsumerHelper.validate(this.subscription, upstream, getClass())) {
            this.subscription = upstream;
            onStart();
        }
    }

    protected final void request(long count) {
        Subscription current = this.subscription;
        // Before onSubscribe has stored a subscription, the request is dropped.
        if (current != null) {
            current.request(count);
        }
    }
}
