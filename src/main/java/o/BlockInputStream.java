/*
 * Decrypts a stream of 8-byte cipher blocks read from the wrapped input and serves the plaintext
 * byte by byte. ensureBlock is the single refill point: whenever the current block is used up it
 * fills and decrypts the next one, keeping one byte of look-ahead so it can tell which block is
 * last and trim its padding. decryptBlock runs the cipher core in place on block, and in mode 2
 * also chains each block through iv. read, skip and available all go through ensureBlock and then
 * consume block from position up to length.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockInputStream extends FilterInputStream {
    private byte[] block;
    private byte[] iv;
    private int length;
    private int mode;
    /**
     * In mode 2, holds the ciphertext of the block being decrypted, because decryption overwrites
     * block in place; it then becomes the next iv.
     */
    private byte[] previousBlock;
    private int[] work;
    private CipherKeySchedule engine;
    private final int rounds;
    /**
     * Integer.MAX_VALUE means no look-ahead byte has been read yet; otherwise it is the next raw
     * input byte, or -1 at end of input.
     */
    private int pendingByte = Integer.MAX_VALUE;
    /**
     * Starts at 8 so the first call to ensureBlock loads a block.
     */
    private int position = 8;

    public BlockInputStream(InputStream inputStream, int[] key, byte[] initialIv, int rounds, boolean engineFlag, int mode) throws IOException {
        super(inputStream);
        // Clamps the round count to 3..16, e.g. 20 becomes 16 and 1 becomes 3.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.previousBlock = new byte[8];
        this.work = new int[2];
        this.length = 8;
        this.mode = mode;
        // Only mode 2 copies the caller's initial vector; other modes never read iv.
        if (mode == 2) {
            System.arraycopy(initialIv, 0, this.iv, 0, 8);
        }
        this.engine = new CipherKeySchedule(key, this.rounds, true, engineFlag);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        ensureBlock();
        int i2 = this.position;
        if (i2 >= this.length) {
            return -1;
        }
        byte[] data = this.block;
        this.position = i2 + 1;
        return data[i2] & 255;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int offset, int count) throws IOException {
        // Copies one byte at a time, refilling as needed; e.g. count 10 with only 4 bytes left
        // returns 10 - 6 = 4, and -1 only if nothing was copied.
        int end = offset + count;
        int i4 = offset;
        while (i4 < end) {
            ensureBlock();
            int i5 = this.position;
            if (i5 >= this.length) {
                if (i4 == offset) {
                    return -1;
                }
                return count - (end - i4);
            }
            byte[] data = this.block;
            this.position = i5 + 1;
            buffer[i4] = data[i5];
            i4++;
        }
        return count;
    }

    @Override // java.io.InputStream
    public long skip(long count) throws IOException {
        long skipped = 0;
        // Skips by reading and discarding, so every skipped byte is still decrypted.
        while (skipped < count && read() != -1) {
            skipped++;
        }
        return skipped;
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        // May block to read and decrypt the next block, and counts only the bytes left in the
        // current block, not in the wrapped stream.
        ensureBlock();
        return this.length - this.position;
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    private void decryptBlock() {
        // The ciphertext is saved first because the cipher result is written back into block.
        if (this.mode == 2) {
            byte[] source = this.block;
            System.arraycopy(source, 0, this.previousBlock, 0, source.length);
        }
        byte[] data = this.block;
        // Packs the 8 bytes big-endian into two ints; the core leaves the two result halves in
        // work, which are unpacked the same way.
        BlockCipherCore.processBlock(((data[0] << 24) & (-16777216)) + ((data[1] << 16) & 16711680) + ((data[2] << 8) & 65280) + (data[3] & 255), ((data[4] << 24) & (-16777216)) + ((data[5] << 16) & 16711680) + ((data[6] << 8) & 65280) + (data[7] & 255), false, this.rounds, this.engine.subkeys, this.engine.sBoxes, this.work);
        byte[] output = this.block;
        int[] halves = this.work;
        int i = halves[0];
        output[0] = (byte) (i >> 24);
        output[1] = (byte) (i >> 16);
        output[2] = (byte) (i >> 8);
        output[3] = (byte) i;
        int i2 = halves[1];
        output[4] = (byte) (i2 >> 24);
        output[5] = (byte) (i2 >> 16);
        output[6] = (byte) (i2 >> 8);
        output[7] = (byte) i2;
        // Mode 2 XORs the result with the previous ciphertext, or the initial iv for the first
        // block, then makes this block's ciphertext the next iv.
        if (this.mode == 2) {
            xorWithIv();
            byte[] saved = this.previousBlock;
            System.arraycopy(saved, 0, this.iv, 0, saved.length);
        }
    }

    private void xorWithIv() {
        int i = 0;
        while (true) {
            byte[] data = this.block;
            if (i < data.length) {
                data[i] = (byte) (data[i] ^ this.iv[i]);
                i++;
            } else {
                return;
            }
        }
    }

    private int ensureBlock() throws IOException {
        // Primes the look-ahead byte on first use.
        if (this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = this.in.read();
        }
        // Refills only once every byte of a full block has been consumed.
        if (this.position == 8) {
            byte[] data = this.block;
            int i = this.pendingByte;
            // The look-ahead byte becomes the first byte of the new block; the loop reads the
            // other seven, accepting short reads.
            data[0] = (byte) i;
            if (i >= 0) {
                int i2 = 1;
                do {
                    int read = this.in.read(this.block, i2, 8 - i2);
                    if (read <= 0) {
                        break;
                    }
                    i2 += read;
                } while (i2 < 8);
                // Input that ends partway through a block is rejected.
                if (i2 < 8) {
                    throw new IllegalStateException("unexpected block size");
                }
                decryptBlock();
                // Reads one byte ahead: -1 means this block is the last one, e.g. a final byte of
                // 3 then gives length 5.
                this.pendingByte = this.in.read();
                this.position = 0;
                // The last block carries its padding length in its final byte.
                this.length = this.pendingByte < 0 ? 8 - (this.block[7] & 255) : 8;
            } else {
                // Reached when a new block is needed but the input has ended exactly on a block
                // boundary, including an empty input.
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.length;
    }
}
