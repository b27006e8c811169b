/*
 * Input filter for unsigned decimal numbers. It rejects an edit when the resulting text would
 * start with a dot, go over an optional length limit, or have more digits after the dot than
 * decimalDigits. It first runs the DigitsKeyListener filter, then builds the text as it would read
 * after the edit and checks that text against these limits. Returning the replaced slice of dest
 * keeps the old text unchanged, while returning an empty string drops the inserted characters.
 */
package app;

import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.view.ViewConfiguration;

public final class DigitsFilter extends DigitsKeyListener {
    private static int stateCounter = 1;
    private static int decodeOffset = 55;
    private static int stateRemainder;
    /**
     * Optional cap on the whole text length; null turns off the length checks.
     */
    private final Integer maxLength;
    /**
     * Maximum number of digits allowed after the dot; the constructor sets it to 2.
     */
    private int decimalDigits;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence current = source;
        float zeroLength = PointF.length(0.0f, 0.0f);
        Preconditions.requireNonNull(source, decode(false, (zeroLength > 0.0f ? 1 : (zeroLength == 0.0f ? 0 : -1)) + 6, 212 - AndroidCharacter.getMirror('0'), 5 - (ViewConfiguration.getTouchSlop() >> 8), new char[0]).intern());
        Preconditions.requireNonNull(dest, "dest");
        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        // The candidate text: dest with the range dstart to dend replaced by source.
        CharSequence result = StringUtils.replaceRange(dest, dstart, dend, source);
        // Position of the first dot in the candidate text, or a negative value when it has none.
        int dotIndex = StringUtils.indexOf(result, '.', 0, false, 6);
        // A leading dot is refused by handing back the replaced range unchanged.
        if (dotIndex == 0) {
            return new SpannableStringBuilder(dest, dstart, dend);
        }
        Integer limit = this.maxLength;
        if (limit != null) {
            int next = stateCounter + 49;
            stateRemainder = next % 128;
            int parity = next % 2;
            int maxValue = limit.intValue();
            // Without a dot, three characters are kept free for the dot and two decimals
            int allowed = dotIndex >= 0 ? maxValue : maxValue - 3;
            // With maxLength 6, the text "1234" has no dot, so only 3 characters are allowed and
            // it is refused. The text "123.45" has its dot at index 3, not above 3, and a length
            // of 6, so it passes.
            if (result.length() > allowed || dotIndex > maxValue - 3) {
                return new SpannableStringBuilder(dest, dstart, dend);
            }
        }
        // When the digits filter changed the input, its output is treated as the whole inserted
        // text from here on.
        if (filtered != null) {
            int next = stateCounter + 33;
            stateRemainder = next % 128;
            end = filtered.length();
            current = filtered;
            start = 0;
        }
        // A deletion (insertLength 0) skips both fraction checks.
        int insertLength = end - start;
        if (insertLength != 0) {
            int destLength = dest.length();
            int position = 0;
            // Looks for a dot before the cursor; an insertion after such a dot is allowed only
            // while the fraction stays within decimalDigits.
            while (position < dstart) {
                int next = stateCounter + 57;
                stateRemainder = next % 128;
                if (next % 2 != 0 ? dest.charAt(position) == 'p' : dest.charAt(position) == '.') {
                    CharSequence replacement;
                    // The number of characters after the dot plus the inserted length gives the
                    // new fraction length. For example, with dest "1.2", the cursor at the end and
                    // "34" inserted: 3 - 2 + 2 = 3, which is more than 2, so the input is dropped.
                    if (destLength - (position + 1) + insertLength > this.decimalDigits) {
                        int step = stateRemainder + 95;
                        stateCounter = step % 128;
                        if (step % 2 == 0) {
                            replacement = "";
                            int crash = 1 / 0;
                        } else {
                            replacement = "";
                        }
                    } else {
                        replacement = new SpannableStringBuilder(current, start, end);
                    }
                    return replacement;
                }
                position++;
                int step = stateCounter + 113;
                stateRemainder = step % 128;
                int parity = step % 2;
            }
            // When no dot precedes the cursor, a dot inside the inserted text is checked the same
            // way.
            int index = start;
            while (index < end) {
                int next = stateCounter + 81;
                stateRemainder = next % 128;
                if (next % 2 != 0 ? current.charAt(index) != '\u001c' : current.charAt(index) != '.') {
                    index++;
                    continue;
                }
                // Counts the dest characters after the replaced range plus the inserted characters
                // after the dot. With dest "12", the cursor at 2 and ".345" inserted: 0 + 3 = 3,
                // which is more than 2, so the result is "".
                if (destLength - dend + (end - (index + 1)) > this.decimalDigits) {
                    int step = stateCounter + 87;
                    stateRemainder = step % 128;
                    int parity = step % 2;
                    return "";
                }
                break;
            }
            return new SpannableStringBuilder(current, start, end);
        }
        int next = stateCounter + 67;
        stateRemainder = next % 128;
        if (next % 2 != 0) {
            ((DigitsFilter) null).superHashCode();
            return current;
        }
        return current;
    }

    /**
     * No sign is accepted and a decimal point is allowed.
     */
    public DigitsFilter(Integer maxLength) {
        super(false, true);
        this.maxLength = maxLength;
        this.decimalDigits = 2;
    }

    /**
     * Builds a string from chars by adding shift to each character and subtracting decodeOffset.
     * When rotation is positive, the result is rotated left by that many places, and it is
     * reversed when reverse is true. It works through the shared ScrambleState fields, so it runs
     * under that class's lock.
     */
    private static String decode(boolean reverse, int length, int shift, int rotation, char[] chars) {
        char[] output;
        synchronized (ScrambleState.lock) {
            char[] decoded = new char[length];
            ScrambleState.index = 0;
            while (ScrambleState.index < length) {
                ScrambleState.current = chars[ScrambleState.index];
                decoded[ScrambleState.index] = (char) (ScrambleState.current + shift);
                decoded[ScrambleState.index] = (char) (decoded[ScrambleState.index] - decodeOffset);
                ScrambleState.index++;
            }
            if (rotation > 0) {
                ScrambleState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ScrambleState.rotation, ScrambleState.rotation);
                System.arraycopy(copy, ScrambleState.rotation, decoded, 0, length - ScrambleState.rotation);
            }
            if (reverse) {
                output = new char[length];
                ScrambleState.index = 0;
                while (ScrambleState.index < length) {
                    output[ScrambleState.index] = decoded[(length - ScrambleState.index) - 1];
                    ScrambleState.index++;
                }
            } else {
                output = decoded;
            }
        }
        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
