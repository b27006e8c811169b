/*
 * Reads a style bit mask (1 bold, 2 italic) and an optional weight into an italic flag and weight,
 * then builds a Typeface from them.
 */
package o;

import android.graphics.Typeface;
import android.os.Build;

class FontStyleHelper {
    private final boolean italic;
    private final int weight;

    public FontStyleHelper(int style) {
        boolean italicFlag = true;
        if (style == -1) {
            style = 0;
        }
        this.italic = (style & 2) != 0 ? italicFlag : false;
        this.weight = (style & 1) != 0 ? 700 : 400;
    }

    public FontStyleHelper(int style, int weight) {
        boolean italicFlag = true;
        if (style == -1) {
            style = 0;
        }
        this.italic = (style & 2) != 0 ? italicFlag : false;
        // A weight of -1 falls back to the bold bit, so style 1 gives 700 and style 2 gives 400.
        this.weight = weight == -1 ? (style & 1) != 0 ? 700 : 400 : weight;
    }

    public int getTypefaceStyle() {
        // Any weight of 700 or more counts as bold; for example, weight 900 with italic gives 3.
        return this.weight < 700 ? this.italic ? 2 : 0 : this.italic ? 3 : 1;
    }

    public Typeface apply(Typeface typeface) {
        // Before API 28 only the four-value style is passed, so weight 500 is treated as non-bold.
        if (Build.VERSION.SDK_INT < 28) {
            return Typeface.create(typeface, getTypefaceStyle());
        }
        return Typeface.create(typeface, this.weight, this.italic);
    }
}
