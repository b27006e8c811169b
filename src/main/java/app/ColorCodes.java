package app;

import java.util.Locale;

/**
 * Color ints as text: ColorWrapper's serializer writes a color with toColorString and reads it back
 * with android.graphics.Color.parseColor, so the text is the "#AARRGGBB" form parseColor accepts.
 */
public final class ColorCodes {
    private ColorCodes() {
    }

    /** The packed ARGB color as "#AARRGGBB", e.g. 0xFFFF0000 gives "#FFFF0000". */
    public static String toColorString(int color) {
        return String.format(Locale.US, "#%08X", color);
    }
}
