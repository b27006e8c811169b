/*
 * Sets a text view's typeface from a font name, resolved through TypefaceCache. The name comes
 * from the fontName attribute, else from the fontType attribute, else from a fallback string
 * resource. It can also be passed in directly or changed later through setTypeface. Static helpers
 * fill the text with a relative time or a date header built by common formatters.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;

import common.DateHeaderFormatter;
import o.TypefaceCache;
import common.RelativeTimeFormatter;
import com.app.dream11.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This first call runs before fontName is read, so it looks up a null name; the second
        // applyFont at the end applies the resolved font.
        applyFont();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        try {
            // Font named in the attributes, else picked from the style attribute
            fontName = a.getString(R.styleable.CustomTextView_fontName);
            // A literal "null" in any letter case counts as no name. fontType 0, or any value
            // other than 1 to 3, leaves fontName null here, and the check after recycle then gives
            // it the same string as case 1.
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                int style = a.getInt(R.styleable.CustomTextView_fontType, 0);
                switch (style) {
                    case 0:
                        break;
                    case 1:
                        fontName = context.getString(2131886095);
                        break;
                    case 2:
                        fontName = context.getString(2131886094);
                        break;
                    case 3:
                        fontName = context.getString(2131886093);
                        break;
                }
            }
        } finally {
            a.recycle();
        }
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(2131886095);
        }
        applyFont();
    }

    public CustomTextView(Context context, String fontName) {
        super(context);
        this.fontName = fontName;
        applyFont();
    }

    /** No font name: TypefaceCache gives the app's default font for it. */
    protected static final String DEFAULT_FONT = null;

    protected String fontName;

    public static void setTypeface(CustomTextView customTextView, String fontName) {
        // A null view or a null or empty name is ignored, so the current font stays.
        if (customTextView != null && fontName != null && !fontName.isEmpty()) {
            customTextView.fontName = fontName;
            customTextView.applyFont();
        }
    }

    public static void setRelativeTime(CustomTextView textView, Date date) {
        if (textView != null && date != null) {
            // The Date becomes epoch milliseconds before formatting, and a null view or date
            // leaves the text unchanged.
            textView.setText(RelativeTimeFormatter.format(date.getTime(), textView.getContext()));
        }
    }

    public static void setDateHeader(CustomTextView textView, Long time) {
        // Unlike the other helpers, this one needs a non-null view.
        textView.setText(DateHeaderFormatter.format(time, textView.getContext().getString(2131887732), textView.getContext().getString(2131887821)));
    }

    private void applyFont() {
        // Skipped in the layout editor preview. Any failure to load or set the typeface is
        // printed, and the previous typeface is kept.
        if (!isInEditMode()) {
            try {
                Typeface tf = TypefaceCache.getTypeface(getContext(), fontName);
                setTypeface(tf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
