/*
 * Converts between a scope string and an array. splitScopes splits on spaces when the string
 * contains one and otherwise on plus signs, and joinScopes joins with single spaces.
 */
package o;

import android.text.TextUtils;

public final class ScopeParser {
    private static final String TAG = "";

    public static String[] splitScopes(String scopes) {
        android.util.Log.i(TAG, "Extracting scope string array from " + scopes);
        // The plus is escaped because the separator is read as a regular expression, so a+b splits
        // into a and b.
        return scopes.contains(" ") ? TextUtils.split(scopes, " ") : TextUtils.split(scopes, "\\+");
    }

    public static String joinScopes(String[] scopesArray) {
        return TextUtils.join(" ", scopesArray);
    }
}
