/*
 * An RxJava consumer that ignores each emitted item and instead passes its stored listener to
 * BnplRepository.deliverUnlinkLoading, once per item.
 */
package shared;

import com.alralin.commons.ResponseListener;

import io.reactivex.functions.Consumer;
import o.BnplRepository;

public final class UnlinkLoadingConsumer implements Consumer<Object> {
    public final ResponseListener listener;

    public UnlinkLoadingConsumer(ResponseListener unlinkLoadingListener) {
        this.listener = unlinkLoadingListener;
    }

    @Override
    public final void accept(Object it) {
        BnplRepository.deliverUnlinkLoading(this.listener);
    }
}
