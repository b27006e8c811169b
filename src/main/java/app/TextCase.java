package app;

import kotlin.text.Regex;

public final class TextCase {
    // Inserts a dash before each run of capitals that follows a lowercase letter, then lowercases everything.
    public static final String toKebabCase(String string) {
        Checks.checkParameterNotNull(string, "<this>");
        // For example, "userIDValue" becomes "user-idvalue". A leading capital gets no dash, so
        // "UserName" becomes "user-name".
        return new Regex("([a-z])([A-Z]+)").replace((CharSequence)string, "$1-$2").toLowerCase();
    }
}
