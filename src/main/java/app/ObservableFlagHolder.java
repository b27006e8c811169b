/*
 * Holds a data-binding observable Boolean that starts as false. getObservable returns the same
 * instance on every call, so bindings see every change.
 */
package app;

import androidx.databinding.ObservableField;

public final class ObservableFlagHolder {
    private final ObservableField<Boolean> observable;

    public interface Handler {
    }

    public ObservableFlagHolder(Handler handler) {
        // A null handler is rejected before the observable is created.
        Checks.checkParameterNotNull(handler, "handler");
        this.observable = new ObservableField<>(Boolean.valueOf(false));
    }

    public final ObservableField<Boolean> getObservable() {
        return this.observable;
    }
}
