/*
 * Builds a display form of a Uri in which private parts are hidden, picking the treatment from the
 * scheme. For the sms, smsto, mailto and nfc schemes, each character of the scheme-specific part
 * except '-', '@' and '.' becomes 'x'. The http and ftp schemes, plus one scheme name produced at
 * run time by decode, keep only host and port followed by "/...". Any other scheme, or no scheme,
 * passes through as scheme, colon and scheme-specific part. decode works on static fields of
 * DecodeState and holds DecodeState.LOCK for its whole run, and toSafeString updates the static
 * counter and slot modulo 128 as it branches.
 */
package androidx.core.net;

import android.net.Uri;
import android.view.ViewConfiguration;

import o.DecodeState;

public final class UriCompat {
    /**
     * counter and slot are rewritten with values kept in the range 0 to 127 by the "% 128" steps
     * in toSafeString.
     */
    private static int counter = 1;
    /**
     * Grid width used by decode to split a character value into a row (value / radix) and a column
     * (value % radix).
     */
    private static char radix = 2;
    private static int slot;
    /**
     * Lookup grid that decode reads at index row * radix + column.
     */
    private static char[] table = {};

    /**
     * The class holds only static members, so no instance is ever created from outside.
     */
    private UriCompat() {
    }

    // Returns the uri as a string with sensitive parts masked or shortened, depending on its scheme.
    public static String toSafeString(Uri uri) {
        String scheme = uri.getScheme();
        String schemeSpecificPart = uri.getSchemeSpecificPart();
        unmasked: {
            if (scheme != null) {
                masked: {
                    if (!scheme.equalsIgnoreCase("")) {
                        int step = counter + 9;
                        slot = step % 128;
                        int parity = step % 2;
                        if (!scheme.equalsIgnoreCase("")) {
                            int smsStep = slot + 21;
                            counter = smsStep % 128;
                            if (smsStep % 2 == 0) {
                                boolean isSms = scheme.equalsIgnoreCase("sms");
                                try {
                                    ((UriCompat) null).baseHashCode();
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (isSms) {
                                    break masked;
                                }
                            } else if (scheme.equalsIgnoreCase("sms")) {
                                break masked;
                            }
                            // sms has already left the masked block above, so reaching here with
                            // smsto, mailto or nfc falls through to the masking code after the
                            // blocks.
                            if (!scheme.equalsIgnoreCase("smsto")) {
                                int mailStep = counter + 27;
                                slot = mailStep % 128;
                                int mailParity = mailStep % 2;
                                if (!scheme.equalsIgnoreCase("mailto")) {
                                    if (!scheme.equalsIgnoreCase("nfc")) {
                                        if (!scheme.equalsIgnoreCase("http")
                                                && !scheme.equalsIgnoreCase(decode(new char[]{},
                                                (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 42),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 5).intern())
                                                && !scheme.equalsIgnoreCase("ftp") && !scheme.equalsIgnoreCase("")) {
                                            // A scheme that matches none of the checked names
                                            // leaves schemeSpecificPart untouched, and the plain
                                            // scheme:part string is built below.
                                            break unmasked;
                                        }
                                        // Only host and port are kept; the path is replaced by "/..."
                                        StringBuilder append = new StringBuilder().append("//");
                                        String host = uri.getHost();
                                        String hostName;
                                        if (host != null) {
                                            int hostStep = slot + 29;
                                            counter = hostStep % 128;
                                            if (hostStep % 2 != 0) {
                                                hostName = uri.getHost();
                                            } else {
                                                hostName = uri.getHost();
                                                try {
                                                    ((UriCompat) null).baseHashCode();
                                                } catch (Throwable e) {
                                                    throw e;
                                                }
                                            }
                                        } else {
                                            hostName = "";
                                        }
                                        schemeSpecificPart = append.append(hostName)
                                                .append(uri.getPort() != -1
                                                ? new StringBuilder().append(":").append(uri.getPort()).toString() : "")
                                                .append("/...").toString();
                                        break unmasked;
                                    }
                                    // Reaching here means the scheme is nfc; control then leaves
                                    // the enclosing blocks and goes to the masking code.
                                    int nfcStep = counter + 5;
                                    slot = nfcStep % 128;
                                    int nfcParity = nfcStep % 2;
                                }
                            }
                        }
                    }
                }
                // Every character except '-', '@' and '.' is replaced by 'x'
                StringBuilder sb = new StringBuilder(64);
                // The scheme itself is kept as given, so only the part after the colon is masked.
                sb.append(scheme);
                sb.append(':');
                // With a null scheme-specific part the result is just the scheme and a colon.
                if (schemeSpecificPart != null) {
                    int step = counter + 7;
                    slot = step % 128;
                    int parity = step % 2;
                    for (int index = 0; index < schemeSpecificPart.length(); index++) {
                        char charAt = schemeSpecificPart.charAt(index);
                        if (charAt != '-' && charAt != '@' && charAt != '.') {
                            sb.append('x');
                        } else {
                            sb.append(charAt);
                        }
                    }
                }
                return sb.toString();
            }
        }
        StringBuilder sb = new StringBuilder(64);
        // A null scheme adds no colon, so the result is only the scheme-specific part, or "" if
        // that is null too.
        if (scheme != null) {
            int step = counter + 7;
            slot = step % 128;
            int parity = step % 2;
            sb.append(scheme);
            sb.append(':');
        }
        if (schemeSpecificPart != null) {
            sb.append(schemeSpecificPart);
        }
        return sb.toString();
    }

    // Decodes a string by pairwise substitution through the table, then removes an XOR mask.
    private static String decode(char[] encoded, byte offset, int length) {
        String result;
        // Lock is needed because the pair cursor and row and column values live in static
        // DecodeState fields, and two calls running at once would overwrite each other's position.
        synchronized (DecodeState.LOCK) {
            char[] lookup = table;
            char width = radix;
            char[] decoded = new char[length];
            int pairLength;
            // With an odd length the last character has no partner, so it is only shifted down by
            // offset, and the pair loop stops before it.
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - offset);
            } else {
                pairLength = length;
            }
            int index = 0;
            if (pairLength > 1) {
                DecodeState.position = 0;
                while (DecodeState.position < pairLength) {
                    DecodeState.first = encoded[DecodeState.position];
                    DecodeState.second = encoded[DecodeState.position + 1];
                    // A pair of equal characters skips the grid and is only shifted by offset.
                    if (DecodeState.first == DecodeState.second) {
                        decoded[DecodeState.position] = (char) (DecodeState.first - offset);
                        decoded[DecodeState.position + 1] = (char) (DecodeState.second - offset);
                    } else {
                        DecodeState.firstRow = DecodeState.first / width;
                        DecodeState.firstCol = DecodeState.first % width;
                        DecodeState.secondRow = DecodeState.second / width;
                        DecodeState.secondCol = DecodeState.second % width;
                        // Same column: each row moves back one and wraps, e.g. with width 2 a row
                        // of 1 becomes (1 + 2 - 1) % 2 = 0, and a row of 0 becomes 1.
                        if (DecodeState.firstCol == DecodeState.secondCol) {
                            DecodeState.firstRow = (DecodeState.firstRow + width - 1) % width;
                            DecodeState.secondRow = (DecodeState.secondRow + width - 1) % width;
                            int firstIndex = DecodeState.firstRow * width + DecodeState.firstCol;
                            int secondIndex = DecodeState.secondRow * width + DecodeState.secondCol;
                            decoded[DecodeState.position] = lookup[firstIndex];
                            decoded[DecodeState.position + 1] = lookup[secondIndex];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstCol = (DecodeState.firstCol + width - 1) % width;
                            DecodeState.secondCol = (DecodeState.secondCol + width - 1) % width;
                            int firstIndex = DecodeState.firstRow * width + DecodeState.firstCol;
                            int secondIndex = DecodeState.secondRow * width + DecodeState.secondCol;
                            decoded[DecodeState.position] = lookup[firstIndex];
                            decoded[DecodeState.position + 1] = lookup[secondIndex];
                        } else {
                            int firstIndex = DecodeState.firstRow * width + DecodeState.secondCol;
                            int secondIndex = DecodeState.secondRow * width + DecodeState.firstCol;
                            decoded[DecodeState.position] = lookup[firstIndex];
                            decoded[DecodeState.position + 1] = lookup[secondIndex];
                        }
                    }
                    DecodeState.position += 2;
                }
            }
            // index starts at 0, so the XOR runs over every output character, including an
            // unpaired last one and pairs handled by the offset shift.
            for (; index < length; index++) {
                decoded[index] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Returns the identity hash from Object.hashCode.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
