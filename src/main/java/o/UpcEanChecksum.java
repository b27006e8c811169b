/*
 * Shared base for one-dimensional UPC/EAN readers. It holds static bar-width patterns for the
 * start, middle and end guards and for each digit, the digit patterns again in reversed order at
 * indexes 10 to 19, and the check-digit computation used to validate a decoded digit string.
 */
package o;

import com.google.zxing.FormatException;
import com.google.zxing.oned.OneDReader;

public abstract class UpcEanChecksum extends OneDReader
{
    static final int[] END_GUARD;
    static final int[] MIDDLE_GUARD;
    static final int[][] PATTERNS;
    static final int[][] PATTERNS_WITH_REVERSED;
    static final int[] START_GUARD;
    
    static {
        START_GUARD = new int[] { 1, 1, 1 };
        MIDDLE_GUARD = new int[] { 1, 1, 1, 1, 1 };
        END_GUARD = new int[] { 1, 1, 1, 1, 1, 1 };
        PATTERNS = new int[][] { { 3, 2, 1, 1 }, { 2, 2, 2, 1 }, { 2, 1, 2, 2 }, { 1, 4, 1, 1 }, { 1, 1, 3, 2 }, { 1, 2, 3, 1 }, { 1, 1, 1, 4 }, { 1, 3, 1, 2 }, { 1, 2, 1, 3 }, { 3, 1, 1, 2 } };
        final int[][] array = PATTERNS_WITH_REVERSED = new int[20][];
        System.arraycopy(UpcEanChecksum.PATTERNS, 0, array, 0, 10);
        // Entry i holds PATTERNS[i - 10] with its widths in reverse order.
        for (int i = 10; i < 20; ++i) {
            final int[] array2 = UpcEanChecksum.PATTERNS[i - 10];
            final int[] array3 = new int[array2.length];
            for (int j = 0; j < array2.length; ++j) {
                array3[j] = array2[array2.length - j - 1];
            }
            PATTERNS_WITH_REVERSED[i] = array3;
        }
    }
    
    protected UpcEanChecksum() {
        new ReaderExtension();
    }
    
    static boolean isValidChecksum(final CharSequence charSequence) throws FormatException {
        final int length = charSequence.length();
        if (length == 0) {
            return false;
        }
        // Character.digit gives -1 for a non-digit final character, so that case returns false
        // rather than throwing.
        return computeChecksumDigit(charSequence.subSequence(0, length - 1)) == Character.digit(charSequence.charAt(length - 1), 10);
    }
    
    static int computeChecksumDigit(final CharSequence charSequence) throws FormatException {
        int i = charSequence.length();
        int n = 0;
        int n2 = i - 1;
        while (n2 >= 0) {
            final int n3 = charSequence.charAt(n2) - '0';
            if (n3 < 0 || n3 > 9) {
                throw FormatException.getFormatInstance();
            }
            n += n3;
            n2 -= 2;
        }
        // Counting from the rightmost digit, every other digit starting there is weighted 3 and
        // the rest 1; for example, "03600029145" gives 14 * 3 + 16 = 58, and (1000 - 58) % 10 = 2.
        int n4 = n * 3;
        for (i -= 2; i >= 0; i -= 2) {
            final int n5 = charSequence.charAt(i) - '0';
            if (n5 < 0 || n5 > 9) {
                throw FormatException.getFormatInstance();
            }
            n4 += n5;
        }
        return (1000 - n4) % 10;
    }
}
