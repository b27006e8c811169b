/*
 * Lowercases with the English locale, so results don't depend on the device locale, then trims;
 * null becomes an empty string.
 */
package o;

import java.util.Locale;

public final class StringUtils {

    public static String normalize(String toNormalize) {
        return toLowerCaseLocale(toNormalize).trim();
    }

    public static String toLowerCaseLocale(String str) {
        return str != null ? str.toLowerCase(Locale.ENGLISH) : "";
    }
}
