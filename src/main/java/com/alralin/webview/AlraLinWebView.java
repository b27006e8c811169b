/*
 * A WebView that can force a numeric password keyboard onto a field focused within a short window
 * after applyInputOverride, and that turns plain text fields into web password fields.
 * applyInputOverride stores the override and stamps the time; onCreateInputConnection applies the
 * override only if it runs within timeoutMillis of that stamp, then upgrades plain text.
 */
package com.alralin.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public final class AlraLinWebView extends WebView {
    private long lastTapTime;
    private Integer inputTypeOverride;
    private int timeoutMillis;

    public AlraLinWebView(Context context) {
        super(context);
        resetState();
    }

    public AlraLinWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetState();
    }

    public AlraLinWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resetState();
    }

    /**
     * Every constructor calls this to set the defaults: no override and a 300 ms window. Calling
     * it later also drops a pending override.
     */
    public final void resetState() {
        this.inputTypeOverride = null;
        this.lastTapTime = 0L;
        this.timeoutMillis = 300;
    }

    public final void applyInputOverride() {
        // TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD
        this.inputTypeOverride = 18;
        recordTapTime();
    }

    private final void recordTapTime() {
        this.lastTapTime = System.currentTimeMillis();
    }

    @Override // android.webkit.WebView
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        Integer num = this.inputTypeOverride;
        if (num != null) {
            int newInputType = num.intValue();
            long now = System.currentTimeMillis();
            // The override is not cleared once used, so only this time check keeps it from
            // applying later. Example: stamp at 1000 ms, connection at 1250 ms gives 250 <= 300
            // and the override applies; at 1400 ms, 400 > 300 and the page's own type is kept.
            if (now - this.lastTapTime <= this.timeoutMillis) {
                outAttrs.inputType = newInputType;
            }
        }
        // Plain text inputs (TYPE_CLASS_TEXT) get TYPE_TEXT_VARIATION_WEB_PASSWORD
        if (outAttrs.inputType == 1) {
            outAttrs.inputType |= 224;
        }
        return super.onCreateInputConnection(outAttrs);
    }
}
