package app;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import com.app.dream11.ui.DreamUrlSpan;

/**
 * Shows a text view's text with its web links and app deep links made clickable: each link
 * becomes a DreamUrlSpan that reports to the view's listener.
 */
public class LinkTransformationMethod implements android.text.method.TransformationMethod {

    private final DreamUrlSpan.UrlClickListener listener;
    private final boolean underlined;

    public LinkTransformationMethod(DreamUrlSpan.UrlClickListener listener, boolean underlined) {
        this.listener = listener;
        this.underlined = underlined;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source == null) {
            return null;
        }
        // Spans go on the view's own text where it is spannable, so its movement method finds them.
        Spannable text = source instanceof Spannable ? (Spannable) source : new SpannableString(source);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        Linkify.addLinks(text, java.util.regex.Pattern.compile("\\bsampleapp://\\S+"), null);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            if (span instanceof DreamUrlSpan) {
                continue;
            }
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new DreamUrlSpan(span.getURL(), view, underlined, listener), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
    }
}
