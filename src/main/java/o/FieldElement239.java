/*
 * Represents elements of the 239-bit binary field handled by Bouncy Castle's SecT239Field,
 * exposing those routines through the ECFieldElement.AbstractF2m API. Each value is four 64-bit
 * limbs from Nat256. Every arithmetic method writes into a newly allocated array and returns a new
 * instance, leaving this and the operands unchanged. Binary operations cast their operands to
 * FieldElement239, so both sides must be of this class. Compound forms accumulate unreduced
 * products in a double-width array and reduce once at the end.
 */
package o;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT239Field;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

public class FieldElement239
  extends ECFieldElement.AbstractF2m
{
  /**
   * Four 64-bit words holding the element's bits, with bit zero in limbs[0] as testBitZero reads
   * it.
   */
  protected long[] limbs;
  
  public FieldElement239()
  {
    // Starts at zero, since a newly created long array is all zero.
    this.limbs = Nat256.create64();
  }
  
  public FieldElement239(BigInteger paramBigInteger)
  {
    // Accepts only 0 ≤ x < 2^239; a null value, a negative value or one 240 bits or longer is
    // rejected before conversion.
    if ((paramBigInteger == null) || (paramBigInteger.signum() < 0) || (paramBigInteger.bitLength() > 239)) {
      throw new IllegalArgumentException("x value invalid for SecT239FieldElement");
    }
    this.limbs = SecT239Field.fromBigInteger(paramBigInteger);
  }
  
  /**
   * Stores the array as given without copying, so the caller hands it over and must not change it
   * afterwards.
   */
  protected FieldElement239(long[] paramArrayOfLong)
  {
    this.limbs = paramArrayOfLong;
  }
  
  @Override
  public String getFieldName()
  {
    return "SecT239Field";
  }
  
  @Override
  public int getFieldSize()
  {
    return 239;
  }
  
  @Override
  public ECFieldElement multiply(ECFieldElement paramFieldElement)
  {
    long[] arrayOfLong = Nat256.create64();
    // The operand must also be a FieldElement239; any other ECFieldElement type throws
    // ClassCastException.
    SecT239Field.multiply(this.limbs, ((FieldElement239)paramFieldElement).limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public boolean isZero()
  {
    return Nat256.isZero64(this.limbs);
  }
  
  @Override
  public ECFieldElement sqrt()
  {
    long[] arrayOfLong = Nat256.create64();
    SecT239Field.sqrt(this.limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public boolean hasFastTrace()
  {
    // Reports that trace() has a direct implementation here, through SecT239Field.trace.
    return true;
  }
  
  @Override
  public BigInteger toBigInteger()
  {
    return Nat256.toBigInteger64(this.limbs);
  }
  
  @Override
  public boolean testBitZero()
  {
    return (this.limbs[0] & 1L) != 0L;
  }
  
  @Override
  public ECFieldElement squarePow(int paramInt)
  {
    // Squaring zero times is the identity, so n below 1 returns this without allocating. Otherwise
    // squareN squares n times, giving x^(2^n); for example, n = 3 yields x^8.
    if (paramInt < 1) {
      return this;
    }
    long[] arrayOfLong = Nat256.create64();
    SecT239Field.squareN(this.limbs, paramInt, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  // In a binary field subtraction is the same as addition.
  @Override
  public ECFieldElement subtract(ECFieldElement paramFieldElement)
  {
    return add(paramFieldElement);
  }
  
  @Override
  public ECFieldElement add(ECFieldElement paramFieldElement)
  {
    long[] arrayOfLong = Nat256.create64();
    SecT239Field.add(this.limbs, ((FieldElement239)paramFieldElement).limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public ECFieldElement squarePlusProduct(ECFieldElement paramFieldElement1, ECFieldElement paramFieldElement2)
  {
    long[] arrayOfLong1 = this.limbs;
    long[] arrayOfLong2 = ((FieldElement239)paramFieldElement1).limbs;
    long[] arrayOfLong3 = ((FieldElement239)paramFieldElement2).limbs;
    // Computes this² + a·b. Both terms are summed unreduced into one double-width buffer, and a
    // single reduce brings the result back to four limbs; square().add(a.multiply(b)) would need
    // two reductions.
    long[] arrayOfLong4 = Nat256.createExt64();
    SecT239Field.squareAddToExt(arrayOfLong1, arrayOfLong4);
    SecT239Field.multiplyAddToExt(arrayOfLong2, arrayOfLong3, arrayOfLong4);
    long[] arrayOfLong5 = Nat256.create64();
    SecT239Field.reduce(arrayOfLong4, arrayOfLong5);
    return new FieldElement239(arrayOfLong5);
  }
  
  @Override
  public ECFieldElement multiplyMinusProduct(ECFieldElement paramFieldElement1, ECFieldElement paramFieldElement2, ECFieldElement paramFieldElement3)
  {
    // With characteristic 2, minus equals plus, so this delegates to multiplyPlusProduct with the
    // same three operands.
    return multiplyPlusProduct(paramFieldElement1, paramFieldElement2, paramFieldElement3);
  }
  
  @Override
  public boolean isOne()
  {
    return Nat256.isOne64(this.limbs);
  }
  
  // In a binary field every element is its own negation.
  @Override
  public ECFieldElement negate()
  {
    return this;
  }
  
  @Override
  public ECFieldElement square()
  {
    long[] arrayOfLong = Nat256.create64();
    SecT239Field.square(this.limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof FieldElement239)) {
      return false;
    }
    FieldElement239 localFieldElement239 = (FieldElement239)paramObject;
    return Nat256.eq64(this.limbs, localFieldElement239.limbs);
  }
  
  @Override
  public int trace()
  {
    return SecT239Field.trace(this.limbs);
  }
  
  @Override
  public int hashCode()
  {
    // Hashes the four limbs and XORs in a fixed constant. Equal elements have equal limbs, so the
    // result agrees with equals.
    return Arrays.hashCode(this.limbs, 0, 4) ^ 0x16CAFFE;
  }
  
  @Override
  public ECFieldElement halfTrace()
  {
    long[] arrayOfLong = Nat256.create64();
    SecT239Field.halfTrace(this.limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public ECFieldElement addOne()
  {
    long[] arrayOfLong = Nat256.create64();
    SecT239Field.addOne(this.limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public ECFieldElement divide(ECFieldElement paramFieldElement)
  {
    // Division is multiplication by the operand's inverse, so the cast inside multiply applies to
    // the inverted value.
    return multiply(paramFieldElement.invert());
  }
  
  @Override
  public ECFieldElement invert()
  {
    long[] arrayOfLong = Nat256.create64();
    SecT239Field.invert(this.limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public ECFieldElement multiplyPlusProduct(ECFieldElement paramFieldElement1, ECFieldElement paramFieldElement2, ECFieldElement paramFieldElement3)
  {
    long[] arrayOfLong1 = this.limbs;
    long[] arrayOfLong2 = ((FieldElement239)paramFieldElement1).limbs;
    long[] arrayOfLong3 = ((FieldElement239)paramFieldElement2).limbs;
    long[] arrayOfLong4 = ((FieldElement239)paramFieldElement3).limbs;
    // Computes this·a + b·c: both products are accumulated unreduced in the same buffer before one
    // reduce, in the same way as squarePlusProduct.
    long[] arrayOfLong5 = Nat256.createExt64();
    SecT239Field.multiplyAddToExt(arrayOfLong1, arrayOfLong2, arrayOfLong5);
    SecT239Field.multiplyAddToExt(arrayOfLong3, arrayOfLong4, arrayOfLong5);
    long[] arrayOfLong6 = Nat256.create64();
    SecT239Field.reduce(arrayOfLong5, arrayOfLong6);
    return new FieldElement239(arrayOfLong6);
  }
}
