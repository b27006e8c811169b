/*
 * Decrypts the bytes of an upstream ByteDataSource with a Cipher built from a given key and IV,
 * and hands the plaintext to callers through read. open builds the cipher from getCipher and puts
 * it in decrypt mode. It then wraps the upstream in a DataSourceStream and a CipherInputStream and
 * opens the stream, so open must be called before read. getUri and getResponseHeaders return the
 * upstream's values. close drops the cipher stream and closes the upstream. tmpIndex and tmpBase
 * are static, so all instances share and step them.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class CipherDataSource implements ByteDataSource {
   // Counters advanced on every call; their parity selects the branches below.
   private static int tmpIndex = 0;
   private static long decodeKey = 4432691046346746261L;
   private static int tmpBase = 1;
   private static char[] encodedChars = new char[]{'\u4690', '\u2f01', '\u95a8'};
   /**
    * Set by open and cleared by close; null means the source is not open.
    */
   private CipherInputStream cipherInputStream;
   /**
    * Used as the key bytes; a length the cipher does not accept makes init fail, and open rethrows
    * that as a RuntimeException.
    */
   private final byte[] secretKey;
   private final byte[] iv;
   private final ByteDataSource upstream;

   public CipherDataSource(ByteDataSource upstream, byte[] secretKey, byte[] iv) {
      this.upstream = upstream;
      this.secretKey = secretKey;
      this.iv = iv;
   }

   @Override
   public final void addTransferListener(TransferObserver listener) {
      int step = tmpBase + 121;
      tmpIndex = step % 128;
      if (step % 2 != 0) {
         this.upstream.addTransferListener(listener);
         ((CipherDataSource) null).baseHashCode();
      } else {
         this.upstream.addTransferListener(listener);
      }

      step = tmpBase + 93;
      tmpIndex = step % 128;
      if (step % 2 != 0) {
         Object[] array = null;
         int length = array.length;
      }

   }

   @Override
   public final long open(DataRequest request) throws IOException {
      Cipher cipher;
      try {
         cipher = this.getCipher();
      } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
         throw new RuntimeException(e);
      }

      // These platform values feed decode, whose result is the algorithm name given to
      // SecretKeySpec.
      int offset = TextUtils.getOffsetAfter("", 0);
      int length = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      int keyShift = ViewConfiguration.getTapTimeout() >> 16;
      SecretKeySpec keySpec = new SecretKeySpec(this.secretKey, decode(offset, length, (char) (keyShift + 18129)).intern());
      IvParameterSpec ivSpec = new IvParameterSpec(this.iv);

      try {
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, keySpec, ivSpec);
      } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
         throw new RuntimeException(e);
      }

      // Data flows from the upstream through DataSourceStream into the CipherInputStream, which
      // read pulls from.
      DataSourceStream stream = new DataSourceStream(this.upstream, request);
      this.cipherInputStream = new CipherInputStream(stream, cipher);
      stream.open();
      int step = tmpBase + 61;
      tmpIndex = step % 128;

      // Returns -1 instead of a byte count, so callers get no length from open.
      return -1L;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int step = tmpIndex + 17;
      tmpBase = step % 128;
      int read;
      if (step % 2 == 0) {
         read = this.cipherInputStream.read(buffer, offset, length);
         Object[] array = null;
         int size = array.length;
         if (read < 0) {
            read = -1;
         }
      } else {
         // Any negative result from the cipher stream, such as end of data, is reported as -1.
         read = this.cipherInputStream.read(buffer, offset, length);
         if (read < 0) {
            read = -1;
         }
      }

      step = tmpIndex + 41;
      tmpBase = step % 128;

      return read;
   }

   @Override
   public final Uri getUri() {
      int step = tmpBase + 125;
      tmpIndex = step % 128;
      Uri uri = this.upstream.getUri();

      step = tmpBase + 45;
      tmpIndex = step % 128;

      return uri;
   }

   @Override
   public final Map<String, List<String>> getResponseHeaders() {
      int step = tmpIndex + 27;
      tmpBase = step % 128;
      Map<String, List<String>> headers;
      if (step % 2 != 0) {
         headers = this.upstream.getResponseHeaders();
      } else {
         headers = this.upstream.getResponseHeaders();
         Object[] array = null;
         int length = array.length;
      }

      step = tmpBase + 89;
      tmpIndex = step % 128;
      if (step % 2 == 0) {
         return headers;
      }

      int quotient = 27 / 0;
      return headers;
   }

   @Override
   public void close() throws IOException {
      int step = tmpBase + 19;
      tmpIndex = step % 128;

      // A second close, or a close without a prior open, finds no stream and leaves the upstream
      // alone.
      if (this.cipherInputStream != null) {
         this.cipherInputStream = null;
         this.upstream.close();
         step = tmpIndex + 79;
         tmpBase = step % 128;
      }

   }

   /**
    * Protected so that a subclass can supply another Cipher. A missing algorithm or padding
    * surfaces from open as a RuntimeException.
    */
   protected Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
      int step = tmpIndex + 87;
      tmpBase = step % 128;

      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
      step = tmpBase + 11;
      tmpIndex = step % 128;

      return cipher;
   }

   // Rebuilds a string from encodedChars, xoring each char with the position-scaled key.
   private static String decode(int offset, int length, char key) {
      // Holds CipherState.lock because CipherState.index is a shared static loop counter that
      // concurrent calls would otherwise corrupt.
      synchronized (CipherState.lock) {
         char[] chars = new char[length];
         CipherState.index = 0;

         while (CipherState.index < length) {
            chars[CipherState.index] = (char) (int) (encodedChars[CipherState.index + offset] ^ CipherState.index * decodeKey ^ key);
            ++CipherState.index;
         }

         return new String(chars);
      }
   }

   private int baseHashCode() {
      return super.hashCode();
   }
}
