/*
 * Turns iterables, FragmentSource values and arrays into a Collection, and picks either a lookup
 * form or a plain form of conversion from CollectionFlags.conversionEnabled. A Set is returned
 * unchanged. Any other Collection is returned unchanged unless isLargeArrayList accepts it, in
 * which case it is copied through the lookup conversion. Iterables that are not collections are
 * always converted. Every public method also advances the shared static counters sequence and
 * savedSequence, each taken modulo 128.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class CollectionUtils {
    // Counters advanced on every call; the parity of a step picks some branches.
    private static int sequence;
    private static int savedSequence = 1;
    /**
     * Source characters for unscramble, which copies spec[1] of them starting at spec[0], so that
     * slice must lie within these six entries or System.arraycopy throws.
     */
    private static char[] encodedChars = new char[] {'2', 'd', 'j', 's', 'r', 'q'};

    /**
     * Returns true only when conversion is enabled, the collection holds more than 2 elements and
     * it is an ArrayList. For example, an ArrayList of 3 with the flag on gives true, while an
     * ArrayList of 2 or a LinkedList of 100 gives false.
     */
    private static final <T> boolean isLargeArrayList(Collection<? extends T> collection) {
        int next = sequence + 47;
        // Each step adds a constant to one counter and stores the result modulo 128 in the other,
        // so both stay within 0..127.
        savedSequence = next % 128;
        boolean enabled = CollectionFlags.conversionEnabled;
        if (next % 2 == 0) {
            ((CollectionUtils) null).superHashCode();
        }
        boolean result = false;
        // The flag is tested first, so size() is not called on the collection when conversion is
        // off.
        if (enabled && collection.size() > 2 && collection instanceof ArrayList) {
            next = savedSequence + 41;
            sequence = next % 128;
            result = true;
        }
        next = sequence + 87;
        savedSequence = next % 128;
        return result;
    }

    /**
     * Returns a collection form of the receiver only, and reads `other` only for its type and
     * size. A Collection `other` with fewer than 2 elements makes a Collection receiver come back
     * as-is, skipping the large-ArrayList conversion.
     */
    public static final <T> Collection<T> plus(Iterable<? extends T> iterable, Iterable<? extends T> other) {
        ParameterChecks.checkNotNull(iterable, "<this>");
        // The argument name passed to the null check is built by unscramble and interned.
        ParameterChecks.checkNotNull(other, unscramble(new int[]{0, 6, 0, 0}, true, new byte[]{1, 0, 1, 1, 0, 0}).intern());
        Collection collection;
        if (!(iterable instanceof Set)) {
            if (!(iterable instanceof Collection)) {
                // A non-collection receiver must be materialised, using the lookup or plain
                // conversion according to the flag.
                collection = (Collection) (CollectionFlags.conversionEnabled
                        ? IterableConversions.toLookupCollection(iterable)
                        : IterableConversions.toPlainCollection(iterable));
            } else {
                if (other instanceof Collection) {
                    int next = sequence + 43;
                    savedSequence = next % 128;
                    // For example, an `other` list of 1 element returns the receiver at once, even
                    // if it is a large ArrayList.
                    if (((Collection) other).size() < 2) {
                        next = sequence + 37;
                        savedSequence = next % 128;
                        return (Collection) iterable;
                    }
                }
                collection = (Collection) iterable;
                // A large ArrayList is replaced by its lookup-form conversion, and smaller
                // collections pass through.
                if (isLargeArrayList(collection)) {
                    int next = savedSequence + 87;
                    sequence = next % 128;
                    collection = (Collection) IterableConversions.toLookupCollection(iterable);
                }
            }
        } else {
            collection = (Collection) iterable;
        }
        int next = sequence + 37;
        savedSequence = next % 128;
        return collection;
    }

    /**
     * Follows the same rules as plus without the `other` shortcut: a Set is returned as-is, a
     * Collection passes through unless it is a large ArrayList, and anything else is converted by
     * flag.
     */
    public static final <T> Collection<T> toCollection(Iterable<? extends T> iterable) {
        ParameterChecks.checkNotNull(iterable, "<this>");
        if (!(iterable instanceof Set)) {
            if (iterable instanceof Collection) {
                int next = savedSequence + 123;
                sequence = next % 128;
                Collection collection = (Collection) iterable;
                if (!isLargeArrayList(collection)) {
                    next = sequence + 3;
                    savedSequence = next % 128;
                    return collection;
                }
                return (Collection) IterableConversions.toLookupCollection(iterable);
            }
            Object converted = CollectionFlags.conversionEnabled
                    ? IterableConversions.toLookupCollection(iterable)
                    : IterableConversions.toPlainCollection(iterable);
            return (Collection) converted;
        }
        int next = sequence + 65;
        savedSequence = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return (Collection) iterable;
    }

    /**
     * Always builds a new collection from the source, through SequenceConversions, in lookup or
     * plain form according to the flag.
     */
    public static final <T> Collection<T> toList(FragmentSource<? extends T> fragmentSource) {
        int next = sequence + 3;
        savedSequence = next % 128;
        ParameterChecks.checkNotNull(fragmentSource, "<this>");
        Object converted;
        if (CollectionFlags.conversionEnabled) {
            next = sequence + 33;
            savedSequence = next % 128;
            converted = SequenceConversions.toLookupCollection(fragmentSource);
            if (next % 2 == 0) {
                int quotient = 24 / 0;
            }
        } else {
            converted = SequenceConversions.toPlainCollection(fragmentSource);
        }
        next = savedSequence + 51;
        sequence = next % 128;
        if (next % 2 != 0) {
            int quotient = 92 / 0;
        }
        return (Collection) converted;
    }

    /**
     * Always wraps or copies the array through ArrayCollections, in lookup or plain form according
     * to the flag.
     */
    public static final <T> Collection<T> asCollection(T[] array) {
        Object converted;
        int next = sequence + 115;
        savedSequence = next % 128;
        ParameterChecks.checkNotNull(array, "<this>");
        boolean enabled = CollectionFlags.conversionEnabled;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (enabled) {
            converted = ArrayCollections.toLookupCollection(array);
        } else {
            converted = ArrayCollections.toPlainCollection(array);
            next = sequence + 37;
            savedSequence = next % 128;
        }
        next = savedSequence + 33;
        sequence = next % 128;
        return (Collection) converted;
    }

    // Decodes a slice of encodedChars: per-char flags, rotation, reversal, then a shift.
    private static String unscramble(int[] spec, boolean reverse, byte[] flags) {
        String str;
        // DecodeState.index is a shared static loop counter, so every decoding pass holds
        // DecodeState.lock to keep concurrent calls from corrupting it.
        synchronized (DecodeState.lock) {
            // spec holds offset, length, shift and rotation, in that order.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = 0;
                while (DecodeState.index < length) {
                    if (flags[DecodeState.index] == (byte) 1) {
                        // Each output char is twice the input plus the flag, minus the previous
                        // output char. For example, input 10 with flag 1 after output 5 gives
                        // 2*10+1-5 = 16.
                        decoded[DecodeState.index] = (char) (((chars[DecodeState.index] << 1) + 1) - previous);
                    } else {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState.index];
                    DecodeState.index++;
                }
                chars = decoded;
            }
            // Moves the first `rotation` chars to the end. With length 6 and rotation 2, chars
            // 2..5 move to 0..3 and chars 0..1 move to 4..5.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            // Subtracts spec[2] from every char, and this runs only when that value is positive.
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - spec[2]);
                    DecodeState.index++;
                }
            }
            str = new String(chars);
        }
        return str;
    }

    /**
     * Gives the identity-based Object.hashCode, because CollectionUtils overrides nothing.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
