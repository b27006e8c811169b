/*
 * A link span that routes deep links to a listener and leaves other URLs to URLSpan's default
 * click handling. It also lets callers report a URL through dispatchUrl and chooses whether the
 * link is underlined.
 */
package com.app.dream11.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import common.DeepLinkMatcher;

public final class DreamUrlSpan extends URLSpan {
    public DreamUrlSpan(String url, View view, boolean underlined, UrlClickListener urlClickListener) {
        super(url);
        this.underlined = underlined;
        this.listener = urlClickListener;
    }

    private final boolean underlined;
    private final UrlClickListener listener;

    @Override
    public void onClick(View view) {
        try {
            // A deep link with no listener does nothing on click. Any exception from matching or
            // from the listener falls back to the default handling.
            if (DeepLinkMatcher.isDeepLink(getURL())) {
                UrlClickListener urlClickListener = this.listener;
                if (urlClickListener != null) {
                    String url = getURL();
                    urlClickListener.onUrlClicked(url);
                }
            } else {
                super.onClick(view);
            }
        } catch (Exception e) {
            super.onClick(view);
        }
    }

    public final void dispatchUrl() {
        UrlClickListener urlClickListener = this.listener;
        if (urlClickListener != null) {
            String url = getURL();
            // Reports the URL without a click, through a callback separate from onUrlClicked.
            urlClickListener.onUrlDispatched(url);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Runs after the parent call so the flag overrides URLSpan's default underline.
        textPaint.setUnderlineText(this.underlined);
    }

    public interface UrlClickListener {
        void onUrlClicked(String url);

        void onUrlDispatched(String url);
    }
}
