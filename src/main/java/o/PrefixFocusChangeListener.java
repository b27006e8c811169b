/*
 * Adapts View focus changes to a FocusCallback and passes on only the gained-or-lost flag; the int
 * constructor argument is not stored.
 */
package o;

import android.view.View;

public final class PrefixFocusChangeListener implements View.OnFocusChangeListener {
    final FocusCallback listener;

    public PrefixFocusChangeListener(FocusCallback focusCallback, int i) {
        this.listener = focusCallback;
    }

    public final void onFocusChange(View view, boolean z) {
        this.listener.onFocusChanged(z);
    }

    public interface FocusCallback {
        void onFocusChanged(boolean z);
    }
}
