/*
 * Holds three big integers and one byte array from an SRP server key exchange, and reads and
 * writes them in TLS wire format through Bouncy Castle's TlsSRPUtils and TlsUtils. read and write
 * walk the four fields in one fixed order. The constructor clones the byte array, so later changes
 * to the caller's array do not reach this object.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

import org.bouncycastle.tls.TlsSRPUtils;
import org.bouncycastle.tls.TlsUtils;
import org.bouncycastle.util.Arrays;

public class ServerSRPParams {
   protected BigInteger firstInteger;
   protected BigInteger thirdInteger;
   protected byte[] data;
   protected BigInteger secondInteger;

   public ServerSRPParams(BigInteger firstInteger, BigInteger secondInteger, byte[] data, BigInteger thirdInteger) {
      this.firstInteger = firstInteger;
      this.secondInteger = secondInteger;
      this.data = Arrays.clone(data);
      this.thirdInteger = thirdInteger;
   }

   /**
    * Fields are read in the same order write emits them: first, second, data, third. Changing
    * either method alone breaks the round trip.
    */
   public static ServerSRPParams read(InputStream stream) throws IOException {
      BigInteger firstInteger = TlsSRPUtils.readSRPParameter(stream);
      BigInteger secondInteger = TlsSRPUtils.readSRPParameter(stream);
      // readOpaque8 reads a one-byte length and then that many bytes; with a minimum of 1, an
      // empty array fails with an exception.
      byte[] data = TlsUtils.readOpaque8(stream, 1);
      BigInteger thirdInteger = TlsSRPUtils.readSRPParameter(stream);
      return new ServerSRPParams(firstInteger, secondInteger, data, thirdInteger);
   }

   public BigInteger getFirstInteger() {
      return this.firstInteger;
   }

   public BigInteger getSecondInteger() {
      return this.secondInteger;
   }

   public BigInteger getThirdInteger() {
      return this.thirdInteger;
   }

   public void write(OutputStream stream) throws IOException {
      TlsSRPUtils.writeSRPParameter(this.firstInteger, stream);
      TlsSRPUtils.writeSRPParameter(this.secondInteger, stream);
      // writeOpaque8 puts a one-byte length before the bytes, so data longer than 255 bytes is
      // rejected.
      TlsUtils.writeOpaque8(this.data, stream);
      TlsSRPUtils.writeSRPParameter(this.thirdInteger, stream);
   }

   /**
    * Returns the stored array directly, unlike the constructor, which passes its argument through
    * Arrays.clone.
    */
   public byte[] getData() {
      return this.data;
   }
}
