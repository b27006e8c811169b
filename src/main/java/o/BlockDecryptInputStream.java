/*
 * Decrypts a stream of fixed-size blocks on the fly. fillBuffer reads each full block from the
 * wrapped stream, and decryptBlock XORs it byte by byte with a round key taken from keyA after
 * BlockKeys.advance mixes keyA and keyB. The read methods then hand the bytes out. A one-byte
 * lookahead in pendingByte lets fillBuffer tell when the current block is the last one, and that
 * block's final byte gives the count of padding bytes to drop.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptInputStream extends FilterInputStream
{
    private final int blockSize;
    private byte[] buffer;
    private int limit;
    private long[] keyA;
    private long[] keyB;
    private short keyIndex;
    private int pendingByte;
    private int position;
    
    public BlockDecryptInputStream(final InputStream inputStream, final int n, final int n2, short n3, final int n4, final int n5) throws IOException {
        super(inputStream);
        this.pendingByte = Integer.MAX_VALUE;
        // Block size is clamped to 4..8, so n3 = 2 gives 4 and n3 = 16 gives 8; eight bytes is
        // also the most one long round key can supply in decryptBlock.
        this.blockSize = Math.min(Math.max((int)n3, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.keyA = new long[4];
        this.keyB = new long[4];
        // Starting position at blockSize makes the first fillBuffer call read a block.
        this.position = this.blockSize;
        this.limit = this.blockSize;
        this.keyA = BlockKeys.derive(n ^ n5, this.blockSize ^ n5);
        this.keyB = BlockKeys.derive(n2 ^ n5, n4 ^ n5);
    }
    
    @Override
    public int read() throws IOException {
        this.fillBuffer();
        if (this.position >= this.limit) {
            return -1;
        }
        return this.buffer[this.position++] & 0xFF;
    }
    
    @Override
    public int read(final byte[] array, final int n, final int n2) throws IOException {
        for (int i = n; i < n + n2; ++i) {
            this.fillBuffer();
            if (this.position >= this.limit) {
                if (i == n) {
                    return -1;
                }
                // Returns the bytes copied so far, i - n; for example, n = 2 stopping at i = 6
                // yields 4.
                return n2 - (n + n2 - i);
            }
            else {
                array[i] = this.buffer[this.position++];
            }
        }
        return n2;
    }
    
    @Override
    public long skip(final long n) throws IOException {
        long n2;
        for (n2 = 0L; n2 < n && this.read() != -1; ++n2) {}
        return n2;
    }
    
    @Override
    public int available() throws IOException {
        this.fillBuffer();
        return this.limit - this.position;
    }
    
    @Override
    public boolean markSupported() {
        return false;
    }
    
    // XORs the buffered block with the current round key, then moves to the next of the four rounds.
    private void decryptBlock() {
        BlockKeys.advance(this.keyA, this.keyB, this.keyIndex);
        for (int i = 0; i < this.blockSize; ++i) {
            final byte[] buffer = this.buffer;
            final int n = i;
            buffer[n] = (byte)(buffer[n] ^ (this.keyA[this.keyIndex] >> i * 8 & 0xFFL));
        }
        this.keyIndex = (short)((this.keyIndex + 1) % 4);
    }
    
    // Reads one byte ahead so the last block can be recognised and its padding stripped.
    private int fillBuffer() throws IOException {
        if (this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = this.in.read();
        }
        // Refills only once the whole block is consumed; a padded last block stops with position
        // below blockSize, so read sees position >= limit and returns -1.
        if (this.position == this.blockSize) {
            this.buffer[0] = (byte)this.pendingByte;
            // An empty stream, or a last block whose final byte is 0, reaches this point with
            // pendingByte negative and throws instead of signalling end of stream.
            if (this.pendingByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int i = 1;
            while (true) {
                final int read = this.in.read(this.buffer, i, this.blockSize - i);
                if (read <= 0) {
                    break;
                }
                i += read;
                if (i >= this.blockSize) {
                    break;
                }
            }
            if (i < this.blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            this.decryptBlock();
            this.pendingByte = this.in.read();
            this.position = 0;
            if (this.pendingByte < 0) {
                // Example: blockSize 8 with a final decrypted byte of 3 gives limit 5, so only
                // five bytes are returned.
                this.limit = this.blockSize - (this.buffer[this.blockSize - 1] & 0xFF);
            }
            else {
                this.limit = this.blockSize;
            }
        }
        return this.limit;
    }
}
