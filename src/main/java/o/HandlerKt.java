/*
 * ASCII-only case helpers: only A–Z and a–z are ever changed or matched loosely. Every other
 * character, including non-ASCII letters, is kept or compared exactly. Case is flipped by XOR with
 * the space character (32), which is the gap between each uppercase letter and its lowercase form.
 */
package o;

public final class HandlerKt {
    /**
     * Returns text itself when it has no uppercase letter. Otherwise it copies once at the first
     * uppercase letter and lowercases from there, so "abC" becomes "abc".
     */
    public static String lowerFromFirstUpper(String text) {
        int length = text.length();
        int i = 0;
        while (i < length) {
            if (isUpperAscii(text.charAt(i))) {
                char[] charArray = text.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (isUpperAscii(c)) {
                        // 'A' (65) ^ 32 gives 'a' (97); only letters reach this line, so other
                        // characters are never flipped.
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
            i++;
        }
        return text;
    }

    /**
     * Mirror of lowerFromFirstUpper: "aB" has its first lowercase letter at index 0 and becomes
     * "AB". A string with no lowercase letter comes back unchanged, with no copy made.
     */
    public static String upperFromFirstLower(String text) {
        int length = text.length();
        int i = 0;
        while (i < length) {
            if (isLowerAscii(text.charAt(i))) {
                char[] charArray = text.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (isLowerAscii(c)) {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
            i++;
        }
        return text;
    }

    public static char toUpperAscii(char c) {
        if (isLowerAscii(c)) {
            return (char) (c ^ ' ');
        }
        return c;
    }

    public static boolean equalsIgnoreAsciiCase(CharSequence charSequence, CharSequence charSequence2) {
        int length = charSequence.length();
        if (charSequence == charSequence2) {
            return true;
        }
        if (length != charSequence2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = charSequence.charAt(i);
            char charAt2 = charSequence2.charAt(i);
            if (charAt != charAt2) {
                int index = asciiLetterIndex(charAt);
                // Differing characters match only as the same letter in two cases: 'a' and 'A'
                // both give index 0. '[' and '{' both give 26, and the range test rejects them.
                if (index >= 26 || index != asciiLetterIndex(charAt2)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isLowerAscii(char c) {
        return c >= 'a' && c <= 'z';
    }

    public static boolean isUpperAscii(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * The char cast wraps negative results to large values; '@' (64) gives 96 − 97 = −1, returned
     * as 65535. Non-letters therefore always land at 26 or above.
     */
    private static int asciiLetterIndex(char c) {
        return (char) ((c | ' ') - 'a');
    }
}
