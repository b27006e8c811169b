package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

public class readUInt8 {
   protected BigInteger firstInteger;
   protected BigInteger thirdInteger;
   protected byte[] data;
   protected BigInteger secondInteger;

   public readUInt8(BigInteger firstInteger, BigInteger secondInteger, byte[] data, BigInteger thirdInteger) {
      this.firstInteger = firstInteger;
      this.secondInteger = secondInteger;
      this.data = setMainThreadExecutor.valueOf(data);
      this.thirdInteger = thirdInteger;
   }

   /**
    * Fields are read in the same order write emits them: first, second, data, third. Changing
    * either method alone breaks the round trip.
    */
   public static readUInt8 read(InputStream stream) throws IOException {
      BigInteger firstInteger = lambda$postFrameCallback$0.InstrumentAction(stream);
      BigInteger secondInteger = lambda$postFrameCallback$0.InstrumentAction(stream);
      byte[] data = createCompressibleClassSection.valueOf(stream, 1);
      BigInteger thirdInteger = lambda$postFrameCallback$0.InstrumentAction(stream);
      return new readUInt8(firstInteger, secondInteger, data, thirdInteger);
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
      lambda$postFrameCallback$0.$values(this.firstInteger, stream);
      lambda$postFrameCallback$0.$values(this.secondInteger, stream);
      createCompressibleClassSection.valueOf(this.data, stream);
      lambda$postFrameCallback$0.$values(this.thirdInteger, stream);
   }

   /**
    * Returns the stored array directly, unlike the constructor, which passes its argument through
    * setMainThreadExecutor.valueOf.
    */
   public byte[] getData() {
      return this.data;
   }
}
