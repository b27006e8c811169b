package o;

import com.alralin.commons.ResponseListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * BnplRepository's subscribe hook for auto-debit: tracks the start, then tells the listener the
 * request is loading.
 */
final class AutoDebitLoadingAction implements Consumer<Disposable> {
    private final String base64Request;
    private final ResponseListener listener;

    AutoDebitLoadingAction(String base64Request, ResponseListener listener) {
        this.base64Request = base64Request;
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        BnplRepository.deliverAutoDebitLoading(base64Request, listener);
    }
}
