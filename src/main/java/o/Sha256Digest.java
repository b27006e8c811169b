/*
 * Computes SHA-256 digests on top of Bouncy Castle's GeneralDigest, which buffers input bytes and
 * hands each complete 4-byte group to processWord. processWord packs each group into words until
 * 16 are filled, then calls processBlock. processBlock expands the schedule, runs 64 rounds and
 * adds the result into the eight hashState fields. doFinal lets finish pad the message and call
 * processLength, writes the state out as 32 big-endian bytes, and resets the object for reuse.
 * copy and reset(Memoable) clone the full state, so a partial hash can be saved and resumed later.
 */
package o;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public class Sha256Digest extends GeneralDigest {
   /**
    * Sixty-four round constants, indexed by the round counter t in processBlock.
    */
   static final int[] K = new int[]{1116352408, 1899447441, -1245643825, -373957723, 961987163, 1508970993, -1841331548, -1424204075, -670586216, 310598401, 607225278, 1426881987, 1925078388, -2132889090, -1680079193, -1046744716, -459576895, -272742522, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986, -1740746414, -1473132947, -1341970488, -1084653625, -958395405, -710438585, 113926993, 338241895, 666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, -2117940946, -1838011259, -1564481375, -1474664885, -1035236496, -949202525, -778901479, -694614492, -200395387, 275423344, 430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779, 1955562222, 2024104815, -2067236844, -1933114872, -1866530822, -1538233109, -1090935817, -965641998};
   /**
    * The eight chaining words. Each processBlock adds its round result into them, and doFinal
    * writes them out in order from hashState0 to hashState7.
    */
   private int hashState0;
   private int hashState1;
   private int hashState2;
   private int hashState3;
   private int hashState4;
   private int hashState5;
   private int hashState6;
   private int hashState7;
   /**
    * Words 0 to 15 hold the current block; processBlock fills 16 to 63 with the message schedule.
    */
   private int[] words;
   /**
    * Count of words filled in the current block, from 0 to 15. It reaches 16 only for an instant,
    * when processWord triggers processBlock, which sets it back to 0.
    */
   private int wordOffset;

   public Sha256Digest() {
      this.words = new int[64];
      this.reset();
   }

   /**
    * The array is allocated before copyFrom so the clone never shares the source's schedule
    * buffer, and the superclass constructor copies the partly buffered input bytes.
    */
   public Sha256Digest(Sha256Digest source) {
      super(source);
      this.words = new int[64];
      this.copyFrom(source);
   }

   /**
    * XOR of x rotated right by 13, 2 and 22 bits, since (x << 19 | x >>> 13) is a right rotation
    * by 13. It is applied to the a-role variable in each round.
    */
   private static int bigSigma0(int x) {
      return (x << 19 | x >>> 13) ^ (x >>> 2 | x << 30) ^ (x << 10 | x >>> 22);
   }

   /**
    * XOR of x rotated right by 11, 6 and 25 bits, applied to the e-role variable in each round.
    */
   private static int bigSigma1(int x) {
      return (x << 21 | x >>> 11) ^ (x >>> 6 | x << 26) ^ (x << 7 | x >>> 25);
   }

   /**
    * Each result bit comes from y where x has a 1 and from z where x has a 0. For x=1100, y=1010,
    * z=0110 (binary), the result is 1000 | 0010 = 1010.
    */
   private static int choose(int x, int y, int z) {
      return x & y ^ z & ~x;
   }

   /**
    * All 64 words and wordOffset are copied, not just the filled ones, so a half-filled block
    * carries on exactly where the source stopped.
    */
   private void copyFrom(Sha256Digest source) {
      super.copyIn(source);
      this.hashState0 = source.hashState0;
      this.hashState1 = source.hashState1;
      this.hashState2 = source.hashState2;
      this.hashState3 = source.hashState3;
      this.hashState4 = source.hashState4;
      this.hashState5 = source.hashState5;
      this.hashState6 = source.hashState6;
      this.hashState7 = source.hashState7;
      int[] sourceWords = source.words;
      System.arraycopy(sourceWords, 0, this.words, 0, sourceWords.length);
      this.wordOffset = source.wordOffset;
   }

   /**
    * Each result bit is the value shared by at least two of the inputs: where x and y agree it is
    * their bit, and otherwise it is z's bit.
    */
   private static int majority(int x, int y, int z) {
      return x & y | z & (x ^ y);
   }

   /**
    * Two right rotations (by 18 and 7) and a plain unsigned shift right by 3, so the top three
    * bits of the last term are zero. It is used on words[index - 15].
    */
   private static int smallSigma0(int x) {
      return (x << 14 | x >>> 18) ^ (x >>> 7 | x << 25) ^ x >>> 3;
   }

   /**
    * Right rotations by 19 and 17 and an unsigned shift right by 10. It is used on words[index -
    * 2].
    */
   private static int smallSigma1(int x) {
      return (x << 13 | x >>> 19) ^ (x >>> 17 | x << 15) ^ x >>> 10;
   }

   public int getDigestSize() {
      return 32;
   }

   /**
    * Words 14 and 15 must be free for the 64-bit length. If more than 14 words are already filled,
    * the current block is compressed first, and the length lands in the block that processBlock
    * has just zeroed. For a 3-byte message, bitLength is 24, so words[14] is 0 and words[15] is
    * 24.
    */
   protected void processLength(long bitLength) {
      if (this.wordOffset > 14) {
         this.processBlock();
      }

      int[] buffer = this.words;
      buffer[14] = (int)(bitLength >>> 32);
      buffer[15] = (int)(bitLength & -1L);
   }

   /**
    * Builds one big-endian word. byte0 needs no mask because its sign-extended bits are shifted
    * out, while the other three are masked with 255 to stop sign extension. The bytes 01 02 03 04
    * (hex) give 0x01020304.
    */
   protected void processWord(byte[] input, int inOff) {
      byte byte0 = input[inOff];
      int position = inOff + 1;
      byte byte1 = input[position];
      inOff = position + 1;
      byte byte2 = input[inOff];
      byte byte3 = input[inOff + 1];
      position = this.wordOffset;
      this.words[position] = (byte0 << 24 | (byte1 & 255) << 16 | (byte2 & 255) << 8) | byte3 & 255;
      inOff = position + 1;
      this.wordOffset = inOff;
      if (inOff == 16) {
         this.processBlock();
      }

   }

   /**
    * The argument must be a Sha256Digest, or the cast throws ClassCastException.
    */
   public void reset(Memoable other) {
      this.copyFrom((Sha256Digest)other);
   }

   public Memoable copy() {
      return new Sha256Digest(this);
   }

   /**
    * Needs words 0 to 15 to hold a full block. Entries 16 to 63 are rebuilt from scratch each
    * time, so only the first 16 are cleared afterwards.
    */
   protected void processBlock() {
      // expand the 16 message words into the 64-word schedule
      for(int index = 16; index <= 63; ++index) {
         int[] buffer = this.words;
         buffer[index] = smallSigma1(buffer[index - 2]) + buffer[index - 7] + smallSigma0(buffer[index - 15]) + buffer[index - 16];
      }

      int a = this.hashState0;
      int b = this.hashState1;
      int c = this.hashState2;
      int d = this.hashState3;
      int e = this.hashState4;
      int f = this.hashState5;
      int g = this.hashState6;
      int h = this.hashState7;
      int t = 0;

      // eight compression rounds per pass, 64 rounds in total
      for(int pass = 0; pass < 8; ++pass) {
         // h first takes the round's e-side sum, which is added into d to form the next e, and
         // then gains the a-side sum to become the next a.
         h += bigSigma1(e) + choose(e, f, g) + K[t] + this.words[t];
         d += h;
         h += bigSigma0(a) + majority(a, b, c);
         ++t;
         g += bigSigma1(d) + choose(d, e, f) + K[t] + this.words[t];
         c += g;
         g += bigSigma0(h) + majority(h, a, b);
         ++t;
         f += bigSigma1(c) + choose(c, d, e) + K[t] + this.words[t];
         b += f;
         f += bigSigma0(g) + majority(g, h, a);
         ++t;
         e += bigSigma1(b) + choose(b, c, d) + K[t] + this.words[t];
         a += e;
         e += bigSigma0(f) + majority(f, g, h);
         ++t;
         d += bigSigma1(a) + choose(a, b, c) + K[t] + this.words[t];
         h += d;
         d += bigSigma0(e) + majority(e, f, g);
         ++t;
         c += bigSigma1(h) + choose(h, a, b) + K[t] + this.words[t];
         g += c;
         c += bigSigma0(d) + majority(d, e, f);
         ++t;
         b += bigSigma1(g) + choose(g, h, a) + K[t] + this.words[t];
         f += b;
         b += bigSigma0(c) + majority(c, d, e);
         ++t;
         a += bigSigma1(f) + choose(f, g, h) + K[t] + this.words[t];
         e += a;
         a += bigSigma0(b) + majority(b, c, d);
         ++t;
      }

      // Additions wrap modulo 2^32 as Java int arithmetic.
      this.hashState0 += a;
      this.hashState1 += b;
      this.hashState2 += c;
      this.hashState3 += d;
      this.hashState4 += e;
      this.hashState5 += f;
      this.hashState6 += g;
      this.hashState7 += h;
      this.wordOffset = 0;

      for(int index = 0; index < 16; ++index) {
         this.words[index] = 0;
      }

   }

   /**
    * out must have 32 bytes free from outOff. finish runs first so the padding and length block
    * are compressed before the state is read, and the trailing reset makes the instance reusable.
    */
   public int doFinal(byte[] out, int outOff) {
      this.finish();
      Pack.intToBigEndian(this.hashState0, out, outOff);
      Pack.intToBigEndian(this.hashState1, out, outOff + 4);
      Pack.intToBigEndian(this.hashState2, out, outOff + 8);
      Pack.intToBigEndian(this.hashState3, out, outOff + 12);
      Pack.intToBigEndian(this.hashState4, out, outOff + 16);
      Pack.intToBigEndian(this.hashState5, out, outOff + 20);
      Pack.intToBigEndian(this.hashState6, out, outOff + 24);
      Pack.intToBigEndian(this.hashState7, out, outOff + 28);
      this.reset();
      return 32;
   }

   /**
    * Restores the fixed initial chaining values and zeroes all 64 schedule words, along with the
    * superclass buffer and counters.
    */
   public void reset() {
      super.reset();
      this.hashState0 = 1779033703;
      this.hashState1 = -1150833019;
      this.hashState2 = 1013904242;
      this.hashState3 = -1521486534;
      this.hashState4 = 1359893119;
      this.hashState5 = -1694144372;
      this.hashState6 = 528734635;
      this.hashState7 = 1541459225;
      this.wordOffset = 0;
      int index = 0;

      while(true) {
         int[] buffer = this.words;
         if (index == buffer.length) {
            return;
         }

         buffer[index] = 0;
         ++index;
      }
   }

   public String getAlgorithmName() {
      return "SHA-256";
   }

   protected CryptoServiceProperties cryptoServiceProperties() {
      return new DefaultServiceProperties(getAlgorithmName(), 256, null, purpose);
   }
}
