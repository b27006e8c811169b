/*
 * Forwards the outcome of a font retrieval to a single Callback. A retrieved typeface is passed on
 * as is. A failure passes on the typeface given at construction instead. After cancel, neither
 * outcome reaches the callback.
 */
package o;

import android.graphics.Typeface;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class CallbackTypeface extends TextAppearanceFontCallback {
    private final Callback callback;
    private boolean cancelled;
    private final Typeface typeface;

    public interface Callback {
        void onFontLoaded(Typeface typeface);
    }

    public CallbackTypeface(Callback callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override // o.FontRetrievalCallback
    public void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) {
        notifyCallback(typeface);
    }

    @Override // o.FontRetrievalCallback
    public void onFontRetrievalFailed(int reason) {
        // The failure reason is ignored, and the fallback stands in for any failure.
        notifyCallback(this.typeface);
    }

    public void cancel() {
        this.cancelled = true;
    }

    private void notifyCallback(Typeface typeface) {
        if (!this.cancelled) {
            this.callback.onFontLoaded(typeface);
        }
    }
}
