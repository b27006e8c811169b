/*
 * Static helpers for strings and regular expressions. One PatternFactory is created when the class
 * loads and stored in FACTORY. compile delegates to it and gets a JdkPattern that wraps
 * java.util.regex.Pattern. isEnabled returns the factory's flag, which this factory fixes at true.
 * The other methods normalise null and empty strings or format numbers.
 */
package o;

import com.google.common.base.JdkPattern;

import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public final class StringHelpers {
    private static final getEmptyLocaleList FACTORY;

    static final class PatternFactory implements getEmptyLocaleList {
        PatternFactory() {
        }

        @Override // o.getEmptyLocaleList
        public forLanguageTags $values(String str) {
            // Pattern.compile throws PatternSyntaxException for an invalid expression, and that
            // exception passes out of compile.
            return new JdkPattern(Pattern.compile(str));
        }

        @Override // o.getEmptyLocaleList
        public boolean $values() {
            return true;
        }
    }

    private StringHelpers() {
    }

    public static long nanoTime() {
        return System.nanoTime();
    }

    static String formatDouble(double d) {
        // Locale.ROOT keeps the decimal separator a dot whatever the device locale; %.4g gives
        // four significant digits, so 3.14159 becomes 3.142.
        return String.format(Locale.ROOT, "%.4g", Double.valueOf(d));
    }

    static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    static String emptyToNull(String str) {
        // Null and empty both become null, so callers only need to test one case.
        if (isNullOrEmpty(str)) {
            return null;
        }
        return str;
    }

    public static forLanguageTags compile(String str) {
        return FACTORY.$values(str);
    }

    static boolean isEnabled() {
        return FACTORY.$values();
    }

    private static getEmptyLocaleList createFactory() {
        return new PatternFactory();
    }

    static {
        Logger.getLogger(StringHelpers.class.getName());
        // FACTORY is assigned during class initialisation, so compile and isEnabled can use it
        // from their first call.
        FACTORY = createFactory();
    }
}
