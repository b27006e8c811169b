package common;

import android.view.View;

/**
 * The focus listener the data-binding compiler writes for a lambda in a layout: it hands the
 * view's new focus state back to its binding.
 */
public final class FocusChangeCallback implements View.OnFocusChangeListener {
    private final Listener listener;
    private final int sourceId;

    public FocusChangeCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        listener.onFocusChange(hasFocus);
    }

    public interface Listener {
        void onFocusChange(boolean hasFocus);
    }
}
