package shared;

import com.alralin.commons.ResponseListener;

/**
 * Reacts to any emitted value the same way; the value itself is ignored.
 */
public final class UnlinkLoadingConsumer implements ValueConsumer {
    public final ResponseListener listener;

    public UnlinkLoadingConsumer(ResponseListener unlinkLoadingListener) {
        this.listener = unlinkLoadingListener;
    }

    @Override
    public final void accept(Object it) {
        UnlinkLoadingActions.showUnlinkLoading(this.listener);
    }
}
