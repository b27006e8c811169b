package o;

import java.util.Arrays;

/**
 * Character lookup tables for escaping quoted text and parsing hex, indexed by character code.
 */
public final class CharEscapeTables {
    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
    private static final byte[] HEX_BYTES;
    private static final int[] BASIC_ESCAPES;
    private static final int[] UTF8_LENGTHS;
    private static final int[] ESCAPE_CODES;
    private static final int[] HEX_VALUES;

    static {
        int length = HEX_CHARS.length;
        byte[] hexBytes = new byte[length];
        for (int i = 0; i < length; i++) {
            hexBytes[i] = (byte) HEX_CHARS[i];
        }
        HEX_BYTES = hexBytes;
        // Control characters, quote and backslash need special handling.
        int[] basicEscapes = new int[256];
        for (int i = 0; i < 32; i++) {
            basicEscapes[i] = -1;
        }
        basicEscapes[34] = 1;
        basicEscapes[92] = 1;
        BASIC_ESCAPES = basicEscapes;
        // Upper half holds the byte count of the UTF-8 sequence a lead byte starts, or -1.
        int[] utf8Lengths = new int[256];
        System.arraycopy(basicEscapes, 0, utf8Lengths, 0, 256);
        for (int i = 128; i < 256; i++) {
            // The masks test the lead-byte form: 110xxxxx gives 2, 1110xxxx gives 3, 11110xxx
            // gives 4. E.g. 0xC3 & 0xE0 = 0xC0, so 0xC3 gives 2.
            utf8Lengths[i] = (i & 224) == 192 ? 2 : (i & 240) == 224 ? 3 : (i & 248) == 240 ? 4 : -1;
        }
        UTF8_LENGTHS = utf8Lengths;
        // 0 marks a character allowed in an unquoted name, -1 any other. Besides Java identifier
        // parts, @ # * - + are allowed.
        int[] identifierChars = new int[256];
        Arrays.fill(identifierChars, -1);
        for (int i = 33; i < 256; i++) {
            if (Character.isJavaIdentifierPart((char) i)) {
                identifierChars[i] = 0;
            }
        }
        identifierChars[64] = 0;
        identifierChars[35] = 0;
        identifierChars[42] = 0;
        identifierChars[45] = 0;
        identifierChars[43] = 0;
        int[] identifierCharsCopy = new int[256];
        System.arraycopy(identifierChars, 0, identifierCharsCopy, 0, 256);
        Arrays.fill(identifierCharsCopy, 128, 128, 0);
        int[] commentCodes = new int[256];
        System.arraycopy(UTF8_LENGTHS, 128, commentCodes, 128, 128);
        Arrays.fill(commentCodes, 0, 32, -1);
        commentCodes[9] = 0;
        commentCodes[10] = 10;
        commentCodes[13] = 13;
        commentCodes[42] = 42;
        int[] whitespaceCodes = new int[256];
        System.arraycopy(UTF8_LENGTHS, 128, whitespaceCodes, 128, 128);
        Arrays.fill(whitespaceCodes, 0, 32, -1);
        whitespaceCodes[32] = 1;
        whitespaceCodes[9] = 1;
        whitespaceCodes[10] = 10;
        whitespaceCodes[13] = 13;
        whitespaceCodes[47] = 47;
        whitespaceCodes[35] = 35;
        // Escape letter for each ASCII character, -1 for a \\u00XX escape, 0 for none.
        int[] escapeCodes = new int[128];
        for (int i = 0; i < 32; i++) {
            escapeCodes[i] = -1;
        }
        escapeCodes[34] = 34;
        escapeCodes[92] = 92;
        // Values are the letters written after the backslash, e.g. backspace (8) maps to 'b' (98)
        // and is written as \b.
        escapeCodes[8] = 98;
        escapeCodes[9] = 116;
        escapeCodes[12] = 102;
        escapeCodes[10] = 110;
        escapeCodes[13] = 114;
        ESCAPE_CODES = escapeCodes;
        // Numeric value of each hex digit character, -1 for others.
        int[] hexValues = new int[256];
        HEX_VALUES = hexValues;
        Arrays.fill(hexValues, -1);
        for (int i = 0; i < 10; i++) {
            HEX_VALUES[i + 48] = i;
        }
        for (int i = 0; i < 6; i++) {
            int[] values = HEX_VALUES;
            int value = i + 10;
            // Lower- and upper-case letters map alike, e.g. 'a' (97) and 'A' (65) both give 10,
            // 'f' gives 15.
            values[i + 97] = value;
            values[i + 65] = value;
        }
    }

    /**
     * Returns the shared table itself, so callers must not modify it.
     */
    public static int[] getBasicEscapes() {
        return BASIC_ESCAPES;
    }

    public static int[] getUtf8Lengths() {
        return UTF8_LENGTHS;
    }

    public static int[] getEscapeChars() {
        return ESCAPE_CODES;
    }

    /**
     * Double quote uses the shared table; other quotes get a cached copy. quoteChar must be below
     * 128, or indexing the cache throws.
     */
    public static int[] getEscapes(int quoteChar) {
        if (quoteChar != 34) {
            return EscapeCache.INSTANCE.escapesFor(quoteChar);
        }
        return ESCAPE_CODES;
    }

    public static void appendEscaped(StringBuilder builder, String text) {
        int[] escapes = ESCAPE_CODES;
        int length = escapes.length;
        int textLength = text.length();
        for (int i = 0; i < textLength; i++) {
            char charAt = text.charAt(i);
            if (charAt >= length || escapes[charAt] == 0) {
                builder.append(charAt);
            } else {
                builder.append('\\');
                int code = escapes[charAt];
                if (code < 0) {
                    builder.append('u');
                    builder.append('0');
                    builder.append('0');
                    char[] hexChars = HEX_CHARS;
                    // Only codes below 32 reach this branch, so the high digit is 0 or 1, e.g. 31
                    // gives 1F.
                    builder.append(hexChars[charAt >> 4]);
                    builder.append(hexChars[charAt & 15]);
                } else {
                    builder.append((char) code);
                }
            }
        }
    }

    /**
     * Returns a copy, so callers cannot alter the shared digits.
     */
    public static char[] getHexChars() {
        return (char[]) HEX_CHARS.clone();
    }

    public static byte[] getHexBytes() {
        return (byte[]) HEX_BYTES.clone();
    }

    /**
     * Builds each quote table on first request and reuses it after that.
     */
    static class EscapeCache {
        public static final EscapeCache INSTANCE = new EscapeCache();
        private int[][] cache = new int[128][];

        private EscapeCache() {
        }

        // Escape table that additionally escapes the given quote character.
        public int[] escapesFor(int quoteChar) {
            int[] escapes = this.cache[quoteChar];
            if (escapes != null) {
                return escapes;
            }
            int[] copy = Arrays.copyOf(CharEscapeTables.ESCAPE_CODES, 128);
            if (copy[quoteChar] == 0) {
                copy[quoteChar] = -1;
            }
            this.cache[quoteChar] = copy;
            return copy;
        }
    }
}
