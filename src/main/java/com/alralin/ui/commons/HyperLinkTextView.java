/*
 * Wraps the given text in a SpannableString with one ClickableSpan over the chosen range and
 * installs LinkMovementMethod, without which the view would not pass taps on that range to the
 * span. The span looks up the listener field at tap time, so a listener set or replaced after the
 * text still receives the tap. The one-argument form links the whole text in the view's current
 * text colour.
 */
package com.alralin.ui.commons;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text, or the part of it from startIndex to endIndex, is a link drawn in the
 * link colour and underlined; a tap on the link goes to the listener.
 */
public class HyperLinkTextView extends AppCompatTextView {

    public interface OnHyperLinkedTextViewClickListener {
        void onHyperLinkClick();
    }

    private OnHyperLinkedTextViewClickListener onHyperLinkedTextViewClickListener;

    public HyperLinkTextView(Context context) {
        super(context);
    }

    public HyperLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnHyperLinkedTextViewClickListener getOnHyperLinkedTextViewClickListener() {
        return onHyperLinkedTextViewClickListener;
    }

    public void setOnHyperLinkedTextViewClickListener(OnHyperLinkedTextViewClickListener listener) {
        this.onHyperLinkedTextViewClickListener = listener;
    }

    /**
     * text must be non-null because its length is read here; the colour is the one in effect when
     * this is called, so later colour changes leave the link as it was.
     */
    public void setHyperLinkedText(String text) {
        setHyperLinkedText(text, 0, text.length(), getCurrentTextColor());
    }

    /**
     * startIndex and endIndex are character offsets with start at most end at most text.length,
     * otherwise setSpan throws; for example "Read the terms" with 9 and 14 links only "terms".
     */
    public void setHyperLinkedText(String text, int startIndex, int endIndex, int linkColor) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With no listener set, a tap on the link does nothing.
                if (onHyperLinkedTextViewClickListener != null) {
                    onHyperLinkedTextViewClickListener.onHyperLinkClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Replaces ClickableSpan's default styling, so the link takes linkColor instead of
                // the theme's link colour, while keeping the underline.
                paint.setColor(linkColor);
                paint.setUnderlineText(true);
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
