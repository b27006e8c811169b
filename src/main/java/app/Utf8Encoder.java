/*
 * Encodes a string as UTF-8 bytes. ASCII chars are copied straight across until the first
 * non-ASCII char. From there a second loop tracks separate input and output positions and writes
 * one to four bytes per code point. Unpaired surrogates become a single '?' byte, and the buffer
 * is trimmed to the bytes actually written.
 */
package app;

import java.util.Arrays;

public final class Utf8Encoder {
    public static final byte[] encodeUtf8(String text) {
        KotlinChecks.checkNotNullParameter((Object) text, "$this$commonAsUtf8ToByteArray");
        // Four bytes per char is enough for any input
        byte[] bytes = new byte[(text.length() * 4)];
        int i = 0;
        int length = text.length();
        while (i < length) {
            char c = text.charAt(i);
            // Chars below 128 are single bytes in UTF-8.
            if (KotlinChecks.compare(c, 128) < 0) {
                // Until the first non-ASCII char, input and output positions are equal
                bytes[i] = (byte) c;
                i++;
            } else {
                // From the first non-ASCII char on, out and i diverge. This inner loop encodes the
                // rest of the text and returns from inside the outer loop.
                int end = text.length();
                int out = i;
                while (i < end) {
                    char ch = text.charAt(i);
                    if (KotlinChecks.compare(ch, 128) < 0) {
                        bytes[out] = (byte) ch;
                        i++;
                        out++;
                        // Copies a whole run of ASCII chars without retesting the multi-byte
                        // branches for each char.
                        while (i < end && KotlinChecks.compare(text.charAt(i), 128) < 0) {
                            bytes[out] = (byte) text.charAt(i);
                            i++;
                            out++;
                        }
                    } else {
                        // Chars below 2048 take two bytes: 110 plus the top 5 bits, then 10 plus
                        // the low 6 bits. For example, 'é' (233) gives 192|3 = 195 and 128|41 =
                        // 169.
                        if (KotlinChecks.compare(ch, 2048) < 0) {
                            int p1 = out + 1;
                            bytes[out] = (byte) ((ch >> 6) | 192);
                            out = p1 + 1;
                            bytes[p1] = (byte) ((ch & '?') | 128);
                            i++;
                        } else if ('\ud800' <= ch && '\udfff' >= ch) {
                            // Surrogates: a valid pair becomes four bytes, anything else becomes '?'
                            if (KotlinChecks.compare(ch, 56319) <= 0) {
                                // A high surrogate followed by a low surrogate forms one code
                                // point. A high surrogate at the end of the text becomes '?'. One
                                // followed by any other char also becomes '?', and that next char
                                // is then encoded on its own.
                                int next = i + 1;
                                if (end > next) {
                                    char low = text.charAt(next);
                                    if ('\udc00' <= low && '\udfff' >= low) {
                                        // 56613888 equals (0xD800 << 10) + 0xDC00 - 0x10000. For
                                        // U+1F600 the pair 55357, 56832 gives 56685568 + 56832 -
                                        // 56613888 = 128512.
                                        int codePoint = ((ch << 10) + text.charAt(next)) - 56613888;
                                        int p1 = out + 1;
                                        // Four bytes: 11110 plus bits 18 to 20, then three
                                        // continuation bytes that carry 6 bits each.
                                        bytes[out] = (byte) ((codePoint >> 18) | 240);
                                        int p2 = p1 + 1;
                                        bytes[p1] = (byte) (((codePoint >> 12) & 63) | 128);
                                        int p3 = p2 + 1;
                                        bytes[p2] = (byte) (((codePoint >> 6) & 63) | 128);
                                        out = p3 + 1;
                                        bytes[p3] = (byte) ((codePoint & 63) | 128);
                                        i += 2;
                                    } else {
                                        bytes[out] = 63;
                                        out++;
                                        i = next;
                                    }
                                } else {
                                    bytes[out] = 63;
                                    out++;
                                    i++;
                                }
                            } else {
                                // A low surrogate with no high surrogate before it also becomes
                                // '?'.
                                bytes[out] = 63;
                                out++;
                                i++;
                            }
                        } else {
                            // Remaining chars, 2048 and up outside the surrogate range, take three
                            // bytes: 1110 plus the top 4 bits, then two continuation bytes.
                            int p1 = out + 1;
                            bytes[out] = (byte) ((ch >> 12) | 224);
                            int p2 = p1 + 1;
                            bytes[p1] = (byte) (((ch >> 6) & 63) | 128);
                            out = p2 + 1;
                            bytes[p2] = (byte) ((ch & '?') | 128);
                            i++;
                        }
                    }
                }
                byte[] result = Arrays.copyOf(bytes, out);
                KotlinChecks.checkNotNullExpressionValue(result, "java.util.Arrays.copyOf(this, newSize)");
                return result;
            }
        }
        // Every char was ASCII, so the output length equals the text length; an empty text yields
        // an empty array.
        byte[] result = Arrays.copyOf(bytes, text.length());
        KotlinChecks.checkNotNullExpressionValue(result, "java.util.Arrays.copyOf(this, newSize)");
        return result;
    }
}
