package o;

import android.view.View;

/**
 * The long-click listener the data-binding compiler writes for a lambda in a layout: the binding
 * answers the long click through its listener method.
 */
public final class LongClickCallback implements View.OnLongClickListener {
    private final Listener listener;
    private final int sourceId;

    public LongClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener.onCallbackLongClick();
    }

    public interface Listener {
        boolean onCallbackLongClick();
    }
}
