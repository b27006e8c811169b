/*
 * On accept, ignores the Disposable it is given and passes the stored listener to
 * BnplRepository.deliverUnlinkLoading, which makes the loading report.
 */
package o;

import com.alralin.commons.ResponseListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * BnplRepository's subscribe hook: tells the listener the request is loading.
 */
final class UnlinkLoadingAction implements Consumer<Disposable> {
    private final ResponseListener listener;

    UnlinkLoadingAction(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        BnplRepository.deliverUnlinkLoading(listener);
    }
}
