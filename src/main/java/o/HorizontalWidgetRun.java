package o;

import com.alralin.commons.ResponseListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Tells the listener the net banking order is loading once its request is subscribed. */
public final class HorizontalWidgetRun implements Consumer<Disposable> {
    private final ResponseListener listener;

    public HorizontalWidgetRun(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        HelperReferences.dispatchLoading(listener);
    }
}
