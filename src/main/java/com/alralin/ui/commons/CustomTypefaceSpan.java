/*
 * Text span that draws and measures with a given Typeface object rather than a family name. It
 * fakes bold or italic when the text's current typeface has a style the new one lacks.
 */
package com.alralin.ui.commons;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    /**
     * Constructs a new CustomTypefaceSpan.
     *
     * @param family  The font family for this typeface.  Examples include
     *                "monospace", "serif", and "sans-serif".
     * @param newType The typeface to use for this span.
     */
    public CustomTypefaceSpan(String family, Typeface newType) {
        super(family);
        typeface = newType;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Companion.applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Companion.applyTypeface(paint, typeface);
    }

    public static final class Companion {

        private Companion() {}

        public static void applyTypeface(Paint paint, Typeface tf) {
            applyTypefaceStyle(paint, tf);
        }

        private static void applyTypefaceStyle(Paint paint, Typeface tf) {
            Typeface oldTypeface = paint.getTypeface();
            int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
            // Styles the old typeface has but the new one lacks. For example, an old BOLD_ITALIC
            // (3) with a new BOLD (1) gives 3 & ~1 = 2, so only italic is faked by skewing. A null
            // old typeface gives 0 and fakes nothing.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }
    }
}
