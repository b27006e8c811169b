/*
 * Parses URL query strings into Android Bundles and collects three named fields plus a checked
 * medium value from a Uri into a JSONObject, using UrlQuerySanitizer with unregistered parameters
 * allowed. sanitizeParam does every actual lookup and the optional length cap. getParam,
 * getParamValuePrefixed and getParamValueRaw wrap it. The static counters callCount and callState
 * change on most calls, and their parity chooses between paired branches.
 */
package o;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.Iterator;

import org.json.JSONObject;

public final class UrlParamParser {
    // counters that steer the branch selection in the methods below
    private static int callCount;
    /**
     * These three fields are mixed by XOR into every character that decipher produces.
     */
    private static int cipherSalt;
    private static long cipherSeed;
    private static char cipherKey = '\uf11e';
    private static int callState = 1;

    /**
     * Null input gives an empty Bundle. Parameters whose sanitized value is null are skipped. With
     * z true the values are stored as sanitized; otherwise each one is URL-decoded as UTF-8, so
     * a%20b becomes a b.
     */
    public static Bundle parseParams(String str, boolean z) {
        try {
            // callState becomes (callCount + 75) mod 128. For example, callCount 10 gives 85,
            // which is odd, so the first branch runs.
            int i = callCount + 75;
            callState = i % 128;
            if (i % 2 != 0) {
                if (str == null) {
                    return new Bundle();
                }
            } else {
                int length = ((Object[]) null).length;
                if (str == null) {
                    return new Bundle();
                }
            }
            Bundle bundle = new Bundle();
            UrlQuerySanitizer urlQuerySanitizer;
            Iterator<String> iterator;
            try {
                urlQuerySanitizer = new UrlQuerySanitizer();
                urlQuerySanitizer.setAllowUnregisteredParamaters(true);
                // getAllButNulLegal accepts every character except NUL, so values keep nearly all
                // of their original text.
                urlQuerySanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
                urlQuerySanitizer.parseUrl(str);
                iterator = urlQuerySanitizer.getParameterSet().iterator();
            } catch (Throwable unused) {
                // A sanitizer failure before iteration returns the still-empty bundle instead of
                // throwing.
                return bundle;
            }
            while (true) {
                String key;
                String value;
                try {
                    do {
                        // Running out of keys is the normal exit. The break paths taken on a
                        // lookup or decode exception reach the same return, so entries added
                        // before the failure are kept.
                        if (!iterator.hasNext()) {
                            return bundle;
                        }
                        key = iterator.next();
                        value = sanitizeParam(key, urlQuerySanitizer, false);
                    } while (value == null);
                } catch (Throwable unused) {
                    break;
                }
                int i2 = callCount + 1;
                callState = i2 % 128;
                try {
                    if (z || key.equals("")) {
                        bundle.putString(key, value);
                        continue;
                    }
                    // URLDecoder also turns + into a space and throws on a malformed percent
                    // sequence; that exception ends the loop through the break below.
                    bundle.putString(key, URLDecoder.decode(value, "UTF-8"));
                } catch (Throwable unused) {
                    break;
                }
            }
            return bundle;
        } catch (Throwable th) {
            // Anything thrown outside the inner handlers is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns a JSONObject in every case; each failure is caught and returns whatever was
     * collected by then. The medium is stored a second time only when it is exactly one of the
     * three allowed words.
     */
    public static JSONObject extractCampaignParams(Uri uri) {
        JSONObject jSONObject = new JSONObject();
        collected: {
            String medium;
            try {
                UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
                urlQuerySanitizer.setAllowUnregisteredParamaters(true);
                urlQuerySanitizer.parseUrl(uri.toString());
                // The name of the first parameter is built at run time by decipher instead of
                // being written as a literal.
                String param = getParam(decipher(new char[]{}, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 57593), new char[]{}, android.os.Process.getGidForName("") + 1, new char[]{}).intern(), urlQuerySanitizer);
                String param2 = getParam("medium", urlQuerySanitizer);
                String param3 = getParam("campaign", urlQuerySanitizer);
                jSONObject.put("", param);
                jSONObject.put("", param2);
                jSONObject.put("", param3);
                // Medium is read again on its own so it can be tested against the allowed values
                // before the extra put.
                medium = getParamValueRaw("medium", urlQuerySanitizer);
                if (medium == null) {
                    break collected;
                }
            } catch (Throwable unused) {
                int i = callCount + 81;
                callState = i % 128;
                return jSONObject;
            }
            int i2 = callCount + 23;
            callState = i2 % 128;
            try {
                if (i2 % 2 == 0) {
                    // The anchored alternatives accept only the exact words email, social or
                    // search; emails or Email fail.
                    boolean matches = medium.matches("^email$|^social$|^search$");
                    ((UrlParamParser) null).superHashCode();
                    if (!matches) {
                        break collected;
                    }
                } else if (!medium.matches("^email$|^social$|^search$")) {
                    break collected;
                }
            } catch (Throwable unused) {
                int i3 = callCount + 81;
                callState = i3 % 128;
                return jSONObject;
            }
            int i4 = callState + 69;
            callCount = i4 % 128;
            try {
                jSONObject.put("", medium);
            } catch (Throwable unused) {
                int i5 = callCount + 81;
                callState = i5 % 128;
                return jSONObject;
            }
        }
        try {
            // Failures while formatting or logging are swallowed so they never change the returned
            // object.
            jSONObject.toString(4);
            DebugLog.debug();
        } catch (Throwable unused) {
        }
        int i6 = callCount + 81;
        callState = i6 % 128;
        return jSONObject;
    }

    /**
     * Tries the prefixed lookup first and falls back to the raw one. It returns null only when
     * both find nothing.
     */
    private static String getParam(String str, UrlQuerySanitizer urlQuerySanitizer) {
        String value = getParamValuePrefixed(str, urlQuerySanitizer);
        if (value == null) {
            int i = callState + 105;
            callCount = i % 128;
            value = getParamValueRaw(str, urlQuerySanitizer);
            if (value == null) {
                int i2 = callCount + 115;
                callState = i2 % 128;
                if (i2 % 2 == 0) {
                    ((UrlParamParser) null).superHashCode();
                    return null;
                }
                return null;
            }
        }
        return value;
    }

    private static String getParamValuePrefixed(String str, UrlQuerySanitizer urlQuerySanitizer) {
        String value = sanitizeParam(new StringBuilder().append("").append(str).toString(), urlQuerySanitizer, true);
        int i = callCount + 43;
        callState = i % 128;
        return value;
    }

    /**
     * Returns null for a null name, a null sanitizer, an absent parameter or any exception from
     * the sanitizer. A length cap is applied only when z is true.
     */
    private static String sanitizeParam(String str, UrlQuerySanitizer urlQuerySanitizer, boolean z) {
        if (str != null) {
            int i = callState + 113;
            callCount = i % 128;
            if (urlQuerySanitizer != null) {
                String value;
                try {
                    value = urlQuerySanitizer.getValue(str);
                    if (value != null && z) {
                        int i2 = callState + 111;
                        callCount = i2 % 128;
                        // the length limit and the cut length follow the counters
                        if (i2 % 2 == 0 ? value.length() > 120 : value.length() > 60) {
                            // A second parity test picks the cut length. Example: with i2 even, a
                            // 150-character value is over the limit of 120. An even i3 then keeps
                            // 89 characters and an odd i3 keeps 120.
                            int i3 = callCount + 37;
                            callState = i3 % 128;
                            if (i3 % 2 == 0) {
                                value = value.substring(0, 89);
                            } else {
                                value = value.substring(0, 120);
                            }
                        }
                    }
                } catch (Throwable unused) {
                    DebugLog.error();
                    return null;
                }
                if (value == null) {
                    int i4 = callCount + 29;
                    callState = i4 % 128;
                    return null;
                }
                return value;
            }
            int i5 = callCount + 3;
            callState = i5 % 128;
        }
        return null;
    }

    private static String getParamValueRaw(String str, UrlQuerySanitizer urlQuerySanitizer) {
        String value = sanitizeParam(new StringBuilder().append("").append(str).toString(), urlQuerySanitizer, true);
        int i = callCount + 11;
        callState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
            return value;
        }
        return value;
    }

    /**
     * Works on clones of key and state, so the caller's arrays are unchanged. Holds the
     * DecodeStateHolder lock because the loop index and running value live in its static fields.
     * Each output character is the input character XORed with a running state word and the three
     * static cipher fields, so the output is as long as the input.
     */
    private static String decipher(char[] key, char mask, char[] state, int offset, char[] input) {
        String result;
        synchronized (DecodeStateHolder.lock) {
            char[] stateCopy = (char[]) state.clone();
            char[] keyCopy = (char[]) key.clone();
            stateCopy[0] = (char) (mask ^ stateCopy[0]);
            keyCopy[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            DecodeStateHolder.index = 0;
            while (DecodeStateHolder.index < length) {
                int i2 = (DecodeStateHolder.index + 2) % 4;
                int i3 = (DecodeStateHolder.index + 3) % 4;
                DecodeStateHolder.current = (char) (((stateCopy[DecodeStateHolder.index % 4] * 32718) + keyCopy[i2]) % 65535);
                keyCopy[i3] = (char) (((stateCopy[i3] * 32718) + keyCopy[i2]) / 65535);
                stateCopy[i3] = DecodeStateHolder.current;
                output[DecodeStateHolder.index] = (char) (int) (stateCopy[i3] ^ input[DecodeStateHolder.index] ^ cipherSeed ^ cipherSalt ^ cipherKey);
                DecodeStateHolder.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * The unchecked cast to the generic T is erased, so any throwable, checked ones included,
     * propagates unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
