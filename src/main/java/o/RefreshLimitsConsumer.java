package o;

import com.alralin.widgets.DPayEditText;

import io.reactivex.functions.Consumer;

/**
 * Ignores the accepted value and always calls DPayEditText.update with the stored field.
 */
public final class RefreshLimitsConsumer implements Consumer {
    public final DPayEditText text;

    public RefreshLimitsConsumer(DPayEditText dPayEditText) {
        this.text = dPayEditText;
    }

    @Override
    public final void accept(Object obj) {
        DPayEditText.update(this.text);
    }
}
