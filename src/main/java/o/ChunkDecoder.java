/*
 * Encodes message characters as 6-bit values packed four to three bytes. encode converts
 * characters and advances over them, writing each full chunk of four. It leaves the loop when the
 * look-ahead says the next run is not a full chunk. Whatever remains is closed with a 0x1F value
 * and passed to flushChunk, which checks the symbol's remaining capacity to decide whether to
 * write it or rewind the state's position over it. Either way the next mode ends up set to 0.
 */
package o;

final class ChunkDecoder implements EncodingStep {

    private static void flushChunk(EncodingState state, CharSequence charsequence) {
        try {
            int length = charsequence.length();
            if (length == 0) {
                return;
            }
            int i2 = 1;
            // With only the terminator left, the symbol is enlarged by one codeword if the
            // remaining characters don't fit, and nothing is written when they fit in at most two
            // free codewords.
            if (length == 1) {
                state.refreshSymbolSize();
                int available = state.getSymbolSize().capacity() - state.getWrittenCount();
                int remaining = state.getRemainingChars();
                if (remaining > available) {
                    state.updateSymbolSize(state.getWrittenCount() + 1);
                    available = state.getSymbolSize().capacity() - state.getWrittenCount();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (length > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            // i counts the data values ahead of the terminator. The flag i2 starts at 1, meaning
            // rewind instead of write, and is cleared when more characters follow, when three data
            // values are present, or when at least three codewords remain after reserving i.
            int i = length - 1;
            String encoded = decodeChunk(charsequence, 0);
            if (state.hasMoreChars() || i > 2) {
                i2 = 0;
            }
            if (i <= 2) {
                state.updateSymbolSize(state.getWrittenCount() + i);
                int available = state.getSymbolSize().capacity() - state.getWrittenCount();
                if (available >= 3) {
                    state.updateSymbolSize(state.getWrittenCount() + encoded.length());
                    i2 = 0;
                }
            }
            // Rewinding undoes the size reservation and moves position back over the i unwritten
            // characters so they are read again.
            if (i2 != 0) {
                state.resetSymbolSize();
                state.position -= i;
            } else {
                state.write(encoded);
            }
        } finally {
            state.setNextMode(0);
        }
    }

    private static void appendChar(char c, StringBuilder stringBuilder) {
        // Space through '?' keep their code, and '@' through '^' lose 64, so 'A' becomes 1 and
        // every accepted value fits in 6 bits; anything else goes to ModeSelector.rejectChar.
        if (c >= ' ' && c <= '?') {
            stringBuilder.append(c);
        } else if (c < '@' || c > '^') {
            ModeSelector.rejectChar(c);
        } else {
            stringBuilder.append((char) (c - 64));
        }
    }

    // Packs up to four 6-bit values into up to three bytes.
    private static String decodeChunk(CharSequence charsequence, int i) {
        int length = charsequence.length() - i;
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        char first = charsequence.charAt(i);
        char second;
        if (length >= 2) {
            second = charsequence.charAt(i + 1);
        } else {
            second = 0;
        }
        char third;
        if (length >= 3) {
            third = charsequence.charAt(i + 2);
        } else {
            third = 0;
        }
        char fourth;
        if (length >= 4) {
            fourth = charsequence.charAt(i + 3);
        } else {
            fourth = 0;
        }
        // Missing values count as zero. Example: values 1, 2, 3, 4 give packed 270532 and bytes 4,
        // 32, 196. One value yields one byte, two yield two, and three or four yield three.
        int packed = (first << 18) + (second << 12) + (third << 6) + fourth;
        char c0 = (char) ((packed >> 16) & 255);
        char c1 = (char) ((packed >> 8) & 255);
        char c2 = (char) (packed & 255);
        StringBuilder stringBuilder = new StringBuilder(3);
        stringBuilder.append(c0);
        if (length >= 2) {
            stringBuilder.append(c1);
        }
        if (length >= 3) {
            stringBuilder.append(c2);
        }
        return stringBuilder.toString();
    }

    public static int getChunkSize() {
        return 4;
    }

    @Override
    public void encode(EncodingState state) {
        StringBuilder stringBuilder = new StringBuilder();
        while (state.hasMoreChars()) {
            appendChar(state.currentChar(), stringBuilder);
            state.position++;
            if (stringBuilder.length() >= 4) {
                state.write(decodeChunk(stringBuilder, 0));
                stringBuilder.delete(0, 4);
                if (ModeSelector.lookAhead(state.getMessage(), state.position, getChunkSize()) != getChunkSize()) {
                    state.setNextMode(0);
                    break;
                }
            }
        }
        flushChunk(state, stringBuilder.append('\u001f'));
    }
}
