/*
 * A FlowState for the CREATE_AUTOMATIC_CONTEST flow that stores a group id under "groupId" and a
 * source under a key built by unscramble. getGroupId and getSource read both back with "" as the
 * default. The no-argument constructor passes mask 3, so both values default to "". unscramble
 * copies a slice of encodedChars and runs it through up to four steps (difference decoding,
 * rotation, reversal, shift) while holding DecodeState.lock. Most methods also update two static
 * counters.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import o.DecodeState;
import o.ExpressionChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreateAutomaticContest extends FlowState {
    // counters updated on calls; they never change a returned value
    private static int obfuscationSeed = 1;
    private static int obfuscationState;
    private static char[] encodedChars = {};

    public CreateAutomaticContest(String groupId, String source) {
        super(FlowStates.CREATE_AUTOMATIC_CONTEST, null, 2, null);
        ExpressionChecks.InstrumentAction((Object) groupId, "groupId");
        // Each unscramble call in this class passes the same arguments, so this label, the key
        // written below and the key read in getSource are the same string.
        ExpressionChecks.InstrumentAction((Object) source, unscramble(new byte[0], new int[0], true).intern());
        putExtra("groupId", groupId);
        String strIntern = unscramble(new byte[0], new int[0], true).intern();
        putExtra(strIntern, source);
    }

    // bit 1 of mask defaults groupId to "", bit 2 defaults source to ""
    public CreateAutomaticContest(String groupId, String source, int mask, DefaultConstructorMarker marker) {
        // Mask 3, from the no-argument constructor, sets both bits, so both values become "".
        this((mask & 1) != 0 ? "" : groupId, (mask & 2) != 0 ? "" : source);
        if ((mask & 1) != 0) {
            // With the seed at its initial 1, this stores 28.
            obfuscationState = (obfuscationSeed + 27) % 128;
        }
        if ((mask & 2) != 0) {
            int next = obfuscationSeed + 29;
            obfuscationState = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    public final String getGroupId() {
        String string;
        int i = obfuscationSeed + 13;
        obfuscationState = i % 128;
        if (i % 2 == 0) {
            string = getString("groupId", "");
        } else {
            string = getString("groupId", "");
            try {
                ((CreateAutomaticContest) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        obfuscationState = (obfuscationSeed + 9) % 128;
        return string;
    }

    public final String getSource() {
        obfuscationState = (obfuscationSeed + 107) % 128;
        String string = getString(unscramble(new byte[0], new int[0], true).intern(), "");
        obfuscationState = (obfuscationSeed + 101) % 128;
        return string;
    }

    public CreateAutomaticContest() {
        this(null, null, 3, null);
    }

    // decodes params[1] chars of encodedChars starting at params[0]
    private static String unscramble(byte[] flags, int[] params, boolean reverse) {
        String result;
        // DecodeState.index is shared static state, so the whole decode holds DecodeState.lock.
        synchronized (DecodeState.lock) {
            // params holds offset, length, shift and rotation in that order. Offset plus length
            // must lie within encodedChars, or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            // Each output char is twice the input plus its flag bit, minus the previous output.
            // Chars {3,5} with flags {1,0} give 6+1-0=7, then 10-7=3.
            if (flags != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = '\0';
                while (DecodeState.index < length) {
                    if (flags[DecodeState.index] == 1) {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState.index];
                    DecodeState.index++;
                }
                chars = decoded;
            }
            // The first rotation chars move to the end. "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            // Every char is lowered by shift, so 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - shift);
                    DecodeState.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    private int superHashCode() {
        // Calls the superclass hashCode, bypassing any override in this class.
        return super.hashCode();
    }
}
