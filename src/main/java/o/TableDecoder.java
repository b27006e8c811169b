package o;

public class TableDecoder {
    // high byte: code point bits taken from the lead byte, low byte: initial state
    private static final short[] charTable = new short[128];
    private static final byte[] stateTable = new byte[112];

    static {
        // class of each lead byte 0x80-0xFF, indexed by (byte & 0x7F)
        byte[] tableA = new byte[128];
        //0x80-0xBF: continuation bytes, invalid as lead
        fill(tableA, 0x00, 0x0F, (byte) 1);
        fill(tableA, 0x10, 0x1F, (byte) 2);
        fill(tableA, 0x20, 0x3F, (byte) 3);
        //0xC0-0xC1: overlong 2-byte lead, invalid
        fill(tableA, 0x40, 0x41, (byte) 0);
        //0xC2-0xDF: 2-byte sequences
        fill(tableA, 0x42, 0x5F, (byte) 4);
        //0xE0: 3-byte sequence, second byte 0xA0-0xBF
        fill(tableA, 0x60, 0x60, (byte) 5);
        //0xE1-0xEC: 3-byte sequences
        fill(tableA, 0x61, 0x6C, (byte) 6);
        //0xED: 3-byte sequence, second byte 0x80-0x9F
        fill(tableA, 0x6D, 0x6D, (byte) 7);
        //0xEE-0xEF: 3-byte sequences
        fill(tableA, 0x6E, 0x6F, (byte) 6);
        //0xF0: 4-byte sequence, second byte 0x90-0xBF
        fill(tableA, 0x70, 0x70, (byte) 8);
        //0xF1-0xF3: 4-byte sequences
        fill(tableA, 0x71, 0x73, (byte) 9);
        //0xF4: 4-byte sequence, second byte 0x80-0x8F
        fill(tableA, 0x74, 0x74, (byte) 10);
        //0xF5-0xFF: invalid
        fill(tableA, 0x75, 0x7F, (byte) 0);

        byte R = -2; //reject
        fill(stateTable, 0, 111, R);

        //indexed by state + (continuation byte >>> 4)
        byte P = -1; //sequence complete
        fill(stateTable, 0x08, 0x0B, P); //last continuation byte
        fill(stateTable, 0x18, 0x1B, (byte) 0); //one more continuation byte follows
        fill(stateTable, 0x28, 0x2B, (byte) 0x10); //two more continuation bytes follow

        //restricted second bytes
        fill(stateTable, 0x3A, 0x3B, (byte) 0); //after 0xE0
        fill(stateTable, 0x48, 0x49, (byte) 0); //after 0xED
        fill(stateTable, 0x59, 0x5B, (byte) 0x10); //after 0xF0
        fill(stateTable, 0x68, 0x68, (byte) 0x10); //after 0xF4

        // stateA masks the payload bits of the lead byte: 5 bits for two-byte leads, 4 for
        // three-byte and 3 for four-byte. stateB gives the start state. States are multiples of
        // 16, so adding a continuation byte's high nibble (8 to 11) indexes stateTable, up to 111.
        byte[] stateA = {0, 0, 0, 0, 31, 15, 15, 15, 7, 7, 7};
        byte[] stateB = {R, R, R, R, 0, 3 << 4, 1 << 4, 4 << 4, 5 << 4, 2 << 4, 6 << 4};
        for (int i = 0; i < 128; ++i) {
            byte state = tableA[i];
            charTable[i] = (short) (stateB[state] | (stateA[state] & i) << 8);
        }
    }

    private static void fill(byte[] arr, int from, int to, byte val) {
        for (int i = from; i <= to; ++i) {
            arr[i] = val;
        }
    }

    /**
     * Decodes UTF-8 bytes into dst. Returns the number of chars written, or -1 if the input
     * is invalid or does not fit into dst.
     */
    public static int decode(byte[] src, char[] dst) {
        int writer = 0;

        // An empty src returns 0. When -1 is returned, dst may already hold partial output.
        for (int i = 0; i < src.length;) {
            byte bIn = src[i++];

            if (bIn >= 0) {
                if (writer >= dst.length) {
                    return -1;
                }

                dst[writer] = (char) bIn;
            } else {
                // For an invalid lead byte the state is -2, so the loop below is skipped and the
                // check after it rejects the input.
                short state = charTable[bIn & 0x7F];
                int cp = state >>> 8;
                state = (byte) state;

                while (state >= 0) {
                    if (i >= src.length) {
                        return -1;
                    }

                    bIn = src[i++];
                    // Example: E2 82 AC starts with cp 2 and state 0x10. 82 gives cp 130 and state
                    // 0. AC gives cp 8364 and state -1, ending the loop.
                    cp = cp << 6 | bIn & 0x3F;
                    state = stateTable[state + ((bIn & 0xFF) >>> 4)];
                }

                if (state == -2) {
                    return -1; //some kind of invalid sequence
                }

                if (cp > 65535) { //surrogate pair
                    // A surrogate pair needs two free slots in dst.
                    if (writer >= dst.length - 1) {
                        return -1;
                    }

                    // 55232 is 0xD800 minus (0x10000 >>> 10). Example: cp 0x1F600 gives 55357 and
                    // then 56832.
                    dst[writer++] = (char) (55232 + (cp >>> 10));
                    dst[writer] = (char) (56320 | (cp & 1023));
                } else { //normal unicode codepoint
                    if (writer >= dst.length) {
                        return -1;
                    }

                    dst[writer] = (char) cp;
                }
            }
            ++writer;
        }

        return writer;
    }
}
