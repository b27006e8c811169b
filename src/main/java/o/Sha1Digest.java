/*
 * Computes SHA-1 on Bouncy Castle's GeneralDigest, which buffers bytes into words and pads the
 * message at the end. Each 4-byte word goes into a 16-word block; a full block triggers
 * processBlock, which expands it to 80 words and mixes it into the five chaining values. finish
 * adds padding and the bit length through processLength, and doFinal then writes the 20-byte
 * result and resets. copy and reset(Memoable) snapshot and restore both this class's state and the
 * inherited byte state.
 */
package o;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public class Sha1Digest extends GeneralDigest {
    private static final int DIGEST_LENGTH = 20;
    /**
     * Holds 80 words: the 16 block words plus the 64 expanded schedule words.
     */
    private int[] wordBuffer;
    private int wordOffset = 0;
    private int h0, h1, h2, h3, h4;

    @Override
    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    @Override
    protected void processLength(long l) {
        // Words 14 and 15 must hold the 64-bit length; if more than 14 words are buffered there is
        // no room, so the padded block is compressed first.
        if (wordOffset > 14) {
            processBlock();
        }

        wordBuffer[14] = (int) (l >>> 32);
        wordBuffer[15] = (int) l;
    }

    @Override
    protected void processWord(byte[] input, int inOff) {
        byte b0 = input[inOff++];
        byte b1 = input[inOff++];
        byte b2 = input[inOff++];
        byte b3 = input[inOff];

        // Builds a big-endian word, e.g. bytes 01 02 03 04 give 0x01020304; the lower three bytes
        // are masked to stop sign extension, while b0's extra bits are shifted out.
        wordBuffer[wordOffset] = b3 & 0xff | (b0 << 24) | (b1 & 0xff) << 16 | (b2 & 0xff) << 8;
        wordOffset++;
        if (wordOffset == 16) {
            processBlock();
        }
    }

    @Override
    public void reset(Memoable t) {
        // Throws ClassCastException for a Memoable of another type; copyIn restores the inherited
        // byte state and copyFrom restores this class's words and chaining values.
        Sha1Digest d = (Sha1Digest) t;

        super.copyIn(d);

        copyFrom(d);
    }

    @Override
    public Memoable copy() {
        return new Sha1Digest(this);
    }

    @Override
    protected void processBlock() {

        // Each schedule word is the XOR of four earlier words rotated left by one bit.
        for (int i = 16; i < 80; i++) {
            int t = wordBuffer[i - 3] ^ wordBuffer[i - 8] ^ wordBuffer[i - 14] ^ wordBuffer[i - 16];
            wordBuffer[i] = t << 1 | t >>> 31;
        }


        // Working copies, so the chaining values change only by the additions after all 80 rounds.
        int a = h0;
        int b = h1;
        int c = h2;
        int d = h3;
        int e = h4;


        int idx = 0;
        // Each loop runs 4 times with 5 steps, giving 20 rounds; the variables swap roles each
        // step instead of moving values along.
        for (int j = 0; j < 4; j++) {
            e += (a << 5 | a >>> 27) + ch(b, c, d) + wordBuffer[idx++] + 0x5a827999;
            b = b << 30 | b >>> 2;
            d += (e << 5 | e >>> 27) + ch(a, b, c) + wordBuffer[idx++] + 0x5a827999;
            a = a << 30 | a >>> 2;
            c += (d << 5 | d >>> 27) + ch(e, a, b) + wordBuffer[idx++] + 0x5a827999;
            e = e << 30 | e >>> 2;
            b += (c << 5 | c >>> 27) + ch(d, e, a) + wordBuffer[idx++] + 0x5a827999;
            d = d << 30 | d >>> 2;
            a += (b << 5 | b >>> 27) + ch(c, d, e) + wordBuffer[idx++] + 0x5a827999;
            c = c << 30 | c >>> 2;
        }

        for (int j = 0; j < 4; j++) {
            e += (a << 5 | a >>> 27) + parity(b, c, d) + wordBuffer[idx++] + 0x6ed9eba1;
            b = b << 30 | b >>> 2;
            d += (e << 5 | e >>> 27) + parity(a, b, c) + wordBuffer[idx++] + 0x6ed9eba1;
            a = a << 30 | a >>> 2;
            c += (d << 5 | d >>> 27) + parity(e, a, b) + wordBuffer[idx++] + 0x6ed9eba1;
            e = e << 30 | e >>> 2;
            b += (c << 5 | c >>> 27) + parity(d, e, a) + wordBuffer[idx++] + 0x6ed9eba1;
            d = d << 30 | d >>> 2;
            a += (b << 5 | b >>> 27) + parity(c, d, e) + wordBuffer[idx++] + 0x6ed9eba1;
            c = c << 30 | c >>> 2;
        }

        for (int j = 0; j < 4; j++) {

            // Subtracting this value equals adding its negation modulo 2^32, because int
            // arithmetic wraps.
            e += (a << 5 | a >>> 27) + maj(b, c, d) + wordBuffer[idx++] - 0x70e44324;
            b = b << 30 | b >>> 2;
            d += (e << 5 | e >>> 27) + maj(a, b, c) + wordBuffer[idx++] - 0x70e44324;
            a = a << 30 | a >>> 2;
            c += (d << 5 | d >>> 27) + maj(e, a, b) + wordBuffer[idx++] - 0x70e44324;
            e = e << 30 | e >>> 2;
            b += (c << 5 | c >>> 27) + maj(d, e, a) + wordBuffer[idx++] - 0x70e44324;
            d = d << 30 | d >>> 2;
            a += (b << 5 | b >>> 27) + maj(c, d, e) + wordBuffer[idx++] - 0x70e44324;
            c = c << 30 | c >>> 2;

        }

        for (int j = 0; j <= 3; j++) {


            e += (a << 5 | a >>> 27) + parity(b, c, d) + wordBuffer[idx++] - 0x359d3e2a;
            b = b << 30 | b >>> 2;
            d += (e << 5 | e >>> 27) + parity(a, b, c) + wordBuffer[idx++] - 0x359d3e2a;
            a = a << 30 | a >>> 2;
            c += (d << 5 | d >>> 27) + parity(e, a, b) + wordBuffer[idx++] - 0x359d3e2a;
            e = e << 30 | e >>> 2;
            b += (c << 5 | c >>> 27) + parity(d, e, a) + wordBuffer[idx++] - 0x359d3e2a;
            d = d << 30 | d >>> 2;
            a += (b << 5 | b >>> 27) + parity(c, d, e) + wordBuffer[idx++] - 0x359d3e2a;
            c = c << 30 | c >>> 2;

        }

        // Feed-forward: the block's result is added onto the chaining values, wrapping on
        // overflow.
        h0 += a;
        h1 += b;
        h2 += c;
        h3 += d;
        h4 += e;

        // Only the 16 block words are cleared; the schedule words are rewritten before the next
        // block reads them.
        wordOffset = 0;
        for (int i = 0; i < 16; i++) {
            wordBuffer[i] = 0;
        }
    }

    @Override
    public int doFinal(byte[] bytes, int i) {
        // The output array needs 20 bytes from offset i; the reset afterwards lets the same
        // instance start a new message.
        finish();

        Pack.intToBigEndian(h0, bytes, i);
        Pack.intToBigEndian(h1, bytes, i + 4);
        Pack.intToBigEndian(h2, bytes, i + 8);
        Pack.intToBigEndian(h3, bytes, i + 12);
        Pack.intToBigEndian(h4, bytes, i + 16);

        reset();

        return DIGEST_LENGTH;
    }

    @Override
    public void reset() {
        super.reset();
        // Standard SHA-1 initial chaining values; the whole 80-word buffer is cleared as well.
        h0 = 0x67452301;
        h1 = 0xefcdab89;
        h2 = 0x98badcfe;
        h3 = 0x10325476;
        h4 = 0xc3d2e1f0;
        wordOffset = 0;
        for (int i = 0; i != wordBuffer.length; i++) {
            wordBuffer[i] = 0;
        }
    }

    public Sha1Digest() {
        wordBuffer = new int[80];
        reset();
    }

    public Sha1Digest(Sha1Digest t) {
        super(t);
        // A new array keeps the copy from sharing the original's buffer.
        wordBuffer = new int[80];
        copyFrom(t);

    }

    private void copyFrom(Sha1Digest d) {

        h0 = d.h0;
        h1 = d.h1;
        h2 = d.h2;
        h3 = d.h3;
        h4 = d.h4;

        System.arraycopy(d.wordBuffer, 0, wordBuffer, 0, d.wordBuffer.length);
        wordOffset = d.wordOffset;
    }

    private static int ch(int x, int y, int z) {
        // Takes each bit from y where x has a 1 and from z where x has a 0.
        return (x & y) | ((~x) & z);
    }

    private static int parity(int x, int y, int z) {
        return x ^ y ^ z;
    }

    private static int maj(int x, int y, int z) {
        // Each result bit is set when at least two of the three inputs have it set.
        return (x & y) | (x & z) | (y & z);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-1";
    }

    @Override
    protected CryptoServiceProperties cryptoServiceProperties() {
        // Describes this digest by its algorithm name and the inherited purpose for Bouncy
        // Castle's service constraints.
        return new DefaultServiceProperties(getAlgorithmName(), 128, null, purpose);
    }
}
