/*
 * A text view that applies a font chosen by the textFont XML attribute. Each constructor that
 * receives attributes reads the font name first, then init loads that typeface and sets it. The
 * order matters because init reads fontName.
 */
package com.alneren.core.ui.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.alneren.video.controls.views.R;

import kotlin.text.StringsKt;
import o.TypefaceCache;

public class CustomTextView extends AppCompatTextView {

    private String fontName;

    public CustomTextView(@NonNull Context context) {
        // fontName stays null in this constructor.
        super(context);
        init();
    }

    public CustomTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontName(context, attrs, 0);
        init();
    }

    public CustomTextView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readFontName(context, attrs, defStyle);
        init();
    }

    private void readFontName(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, so a theme or style value for
        // textFont is also picked up.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyle, 0);
        try {
            fontName = a.getString(R.styleable.CustomTextView_textFont);
        } finally {
            // Recycling in finally releases the TypedArray even if getString throws, and the array
            // must not be used afterwards.
            a.recycle();
        }
        // The literal "null" is matched ignoring case, so "NULL" or "Null" also select the
        // fallback.
        if (fontName == null || StringsKt.equals(fontName, "null", true)) {
            // Fall back to the default font when none is set
            fontName = context.getString(R.string.Roboto);
        }
    }

    private void init() {
        // Edit mode is skipped, so the layout preview keeps the default typeface.
        if (!isInEditMode()) {
            try {
                Typeface typeface = TypefaceCache.getTypeface(getContext(), fontName);
                setTypeface(typeface);
            } catch (Exception e) {
                // Any failure while loading is only printed, and the view keeps its current
                // typeface.
                e.printStackTrace();
            }
        }
    }
}
