package o;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.replace(old, new, ignoreCase) as compiled callers reach it: the last argument
 * is the mask of the arguments left at their defaults (bit 2: ignoreCase, which is then false).
 */
public final class StringReplacer {
    private StringReplacer() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        return StringsKt.replace(text, oldValue, newValue, (defaults & 4) == 0 && ignoreCase);
    }
}
