/*
 * Expands a UPC-E string into the longer UPC-A digit form. It keeps the first character,
 * rearranges the six characters at indexes 1 to 6 with inserted zeros according to the last of
 * them, and appends the character at index 7 when present.
 */
package o;

public abstract class UpcEExpander extends UpcEanChecksum
{
    static final int[][] PARITY_TABLES;
    
    static {
        PARITY_TABLES = new int[][] { { 56, 52, 50, 49, 44, 38, 35, 42, 41, 37 }, { 7, 11, 13, 14, 19, 25, 28, 21, 22, 26 } };
    }
    
    public static String expand(final String s) {
        final char[] dst = new char[6];
        // Throws StringIndexOutOfBoundsException for strings shorter than 7 characters.
        s.getChars(1, 7, dst, 0);
        final StringBuilder sb = new StringBuilder(12);
        sb.append(s.charAt(0));
        final char c = dst[5];
        switch (c) {
            // Any non-digit last character takes the same path as '5' to '9'; for example,
            // "01234565" gives 0 + 12345 + 0000 + 6 + 5 = "012345000065".
            default: {
                sb.append(dst, 0, 5);
                sb.append("0000");
                sb.append(c);
                break;
            }
            case 53:
            case 54:
            case 55:
            case 56:
            case 57: {
                sb.append(dst, 0, 5);
                sb.append("0000");
                sb.append(c);
                break;
            }
            case 52: {
                sb.append(dst, 0, 4);
                sb.append("00000");
                sb.append(dst[4]);
                break;
            }
            case 51: {
                sb.append(dst, 0, 3);
                sb.append("00000");
                sb.append(dst, 3, 2);
                break;
            }
            case 50:
            case 49:
            case 48: {
                sb.append(dst, 0, 2);
                sb.append(c);
                sb.append("0000");
                sb.append(dst, 2, 3);
                break;
            }
        }
        if (s.length() >= 8) {
            sb.append(s.charAt(7));
        }
        return sb.toString();
    }
}
