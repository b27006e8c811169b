/*
 * Decrypts a stream of 8-byte ciphertext blocks as it is read and hands out the plaintext through
 * the usual InputStream calls. Every read path goes through fillBlock. It pulls the next full
 * block from the wrapped stream, runs processBlock on it, and keeps one byte of lookahead to tell
 * whether that block was the last one. The last block gives its own padding count in its final
 * plaintext byte. processBlock runs Feistel-style rounds over two 32-bit halves with four key
 * words set once by setKey, and in mode 3 chains blocks through iv.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockCipherInputStream extends FilterInputStream {
    /**
     * The cast to short keeps only the low 16 bits of the product, read as a signed value. This
     * constant feeds both the round sums and the key schedule used when key_offset is 0.
     */
    private static final short DELTA = ((short) ((int) (Math.pow(2.0d, 15.0d) * (Math.sqrt(5.0d) - 1.0d))));
    private int blockLength = 8;
    /**
     * Starts at 8, meaning the block is used up, so the first fillBlock reads a new block.
     */
    private int blockPos = 8;
    private byte[] block = new byte[8];
    private byte[] iv = new byte[8];
    private int key0;
    private int key1;
    private int key2;
    private int key3;
    private int mode;
    /**
     * MAX_VALUE marks that no lookahead byte has been read yet. InputStream.read only returns -1
     * to 255, so the marker cannot clash with real data.
     */
    private int nextByte = Integer.MAX_VALUE;
    private int rounds;
    private byte[] savedBlock = new byte[8];

    public BlockCipherInputStream(InputStream in, int[] key, int key_offset, byte[] initVector, int roundCount, int cipherMode) throws IOException {
        super(in);
        // Clamps the round count to 5..16; for example 2 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(roundCount, 5), 16);
        this.mode = cipherMode;
        // Only mode 3 copies an IV, and initVector then needs at least 8 bytes. In other modes iv
        // stays zero and processBlock never reads it.
        if (cipherMode == 3) {
            System.arraycopy(initVector, 0, this.iv, 0, 8);
        }
        // key[0] becomes the high word and key[1] the low word. The masks stop sign extension from
        // spilling into the other half.
        setKey((((long) key[0]) & 0xffffffffL) << 32 | (((long) key[1]) & 0xffffffffL), key_offset);
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        int i = this.blockPos;
        if (i >= this.blockLength) {
            return -1;
        }
        this.blockPos = i + 1;
        return this.block[i] & 255;
    }

    @Override
    public int read(byte[] buf, int offset, int size) throws IOException {
        int endOffset = offset + size;
        for (int i = offset; i < endOffset; i++) {
            fillBlock();
            int pos = this.blockPos;
            if (pos >= this.blockLength) {
                // Returns the count copied so far, which is i - offset; for example offset 2, size
                // 10, stopping at i=7 gives 5. It returns -1 only if no byte was copied.
                return i == offset ? -1 : size - (endOffset - i);
            }
            byte[] current = this.block;
            this.blockPos = pos + 1;
            buf[i] = current[pos];
        }
        // With size 0 the loop never runs, and 0 is returned without touching the stream.
        return size;
    }

    @Override
    public long skip(long n) throws IOException {
        long i = 0;
        // Skips byte by byte, because every block still has to be decrypted in order for chaining.
        while (i < n && read() != -1) {
            i++;
        }
        return i;
    }

    @Override
    public int available() throws IOException {
        // This may read and decrypt the next block, so it can block or throw, not only report
        // buffered bytes.
        fillBlock();
        return this.blockLength - this.blockPos;
    }

    private void setKey(long key, int key_offset) {
        if (key_offset == 0) {
            setKey(key);
            return;
        }
        // With a low word of 5 and key_offset 3, the key words come out as 5, 15, 6 and the high
        // word.
        int i = (int) key;
        this.key0 = i;
        this.key1 = i * key_offset;
        this.key2 = i ^ key_offset;
        this.key3 = (int) (key >> 32);
    }

    private void setKey(long key) {
        this.key0 = (int) key;
        // Multiplication binds before the shift, and DELTA widens to long. The result keeps bits
        // 32..63 of DELTA * (key >> 3).
        this.key1 = (int) (DELTA * (key >> 3) >> 32);
        this.key2 = (int) (key >> 32);
        this.key3 = (int) ((key >> 3) + DELTA);
    }

    // Decrypts the current block in place; mode 3 chains each block with the previous ciphertext.
    private void processBlock() {
        // Keeps the ciphertext before it is overwritten in place, since it becomes the next
        // block's iv.
        if (this.mode == 3) {
            byte[] current = this.block;
            System.arraycopy(current, 0, this.savedBlock, 0, current.length);
        }
        byte[] data = this.block;
        // Packs the bytes big-endian. The masks drop the sign extension that each byte picks up
        // when promoted to int.
        int v0 = ((data[3] & 255) + ((data[0] << 24) & -16777216) + ((data[1] << 16) & 16711680) + ((data[2] << 8) & 65280));
        int v1 = ((data[7] & 255) + ((data[4] << 24) & -16777216) + ((data[5] << 16) & 16711680) + ((data[6] << 8) & 65280));
        int round = 0;
        while (true) {
            int total = this.rounds;
            if (round >= total) {
                break;
            }
            short s = DELTA;
            // The round sum counts down: with 16 rounds it is 16*DELTA in the first round and
            // 1*DELTA in the last. v1 is updated with key2/key3 before v0 with key0/key1.
            v1 -= (((v0 << 4) + this.key2) ^ (v0 + ((total - round) * s))) ^ ((v0 >>> 5) + this.key3);
            v0 -= (((v1 << 4) + this.key0) ^ (v1 + ((this.rounds - round) * s))) ^ ((v1 >>> 5) + this.key1);
            round++;
        }
        byte[] out = this.block;
        out[0] = (byte) (v0 >> 24);
        out[1] = (byte) (v0 >> 16);
        out[2] = (byte) (v0 >> 8);
        out[3] = (byte) v0;
        out[4] = (byte) (v1 >> 24);
        out[5] = (byte) (v1 >> 16);
        out[6] = (byte) (v1 >> 8);
        out[7] = (byte) v1;
        // XORs in the previous ciphertext, then stores this block's saved ciphertext as the iv for
        // the next block.
        if (this.mode == 3) {
            xorWithIv();
            byte[] saved = this.savedBlock;
            System.arraycopy(saved, 0, this.iv, 0, saved.length);
        }
    }

    private void xorWithIv() {
        int i = 0;
        while (i < 8) {
            byte[] data = this.block;
            data[i] = (byte) (data[i] ^ this.iv[i]);
            i++;
        }
    }

    // Reads and decrypts the next 8-byte block once the current one is used up; the last block carries its padding length.
    private int fillBlock() throws IOException {
        int count;
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        // blockPos reaches 8 only after a full 8-byte block was used up, or at the start. A
        // shorter last block leaves blockPos below 8.
        if (this.blockPos == 8) {
            byte[] data = this.block;
            int next = this.nextByte;
            data[0] = (byte) next;
            // A negative lookahead at a block boundary throws IllegalStateException, so an empty
            // source throws on its first read.
            if (next >= 0) {
                int filled = 1;
                while (true) {
                    // Loops because read may return fewer bytes than asked. It stops on 0 or -1,
                    // and the check below then rejects a short block.
                    count = this.in.read(this.block, filled, 8 - filled);
                    if (count <= 0) {
                        break;
                    }
                    filled += count;
                    if (filled >= 8) {
                        break;
                    }
                }
                if (filled < 8) {
                    throw new IllegalStateException("unexpected block size");
                }
                processBlock();
                // Reads one byte ahead. End of stream here means the block just decrypted is the
                // last one.
                int read = this.in.read();
                this.nextByte = read;
                this.blockPos = 0;
                if (read < 0) {
                    // data is the same array processBlock decrypted in place. A last byte of 3
                    // leaves 5 readable bytes, 8 leaves none, and 9 throws.
                    int padding = data[7] & 255;
                    if (padding > 8) {
                        throw new IllegalStateException("unexpected block size");
                    }
                    this.blockLength = 8 - padding;
                } else {
                    this.blockLength = 8;
                }
            } else {
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.blockLength;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
