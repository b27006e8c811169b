package o;

import java.math.BigInteger;

/**
 * Element of a 239-bit binary field, stored as 64-bit limbs with limbs[0] holding the lowest bits.
 * Each operation writes a freshly created array and never modifies this.limbs.
 */
public class FieldElement239
  extends FieldElement.BinaryElement
{
  protected long[] limbs;
  
  public FieldElement239()
  {
    this.limbs = LongArrays.create();
  }
  
  public FieldElement239(BigInteger paramBigInteger)
  {
    // Accepts only values 0 through 2^239 - 1. Null, negative or wider values are rejected.
    if ((paramBigInteger == null) || (paramBigInteger.signum() < 0) || (paramBigInteger.bitLength() > 239)) {
      throw new IllegalArgumentException("x value invalid for SecT239FieldElement");
    }
    this.limbs = Field239.fromBigInteger(paramBigInteger);
  }
  
  protected FieldElement239(long[] paramArrayOfLong)
  {
    // Keeps the caller's array as is, so later writes to that array change this element.
    this.limbs = paramArrayOfLong;
  }
  
  @Override
  public int getFieldSize()
  {
    return 239;
  }
  
  @Override
  public FieldElement multiply(FieldElement paramFieldElement)
  {
    long[] arrayOfLong = LongArrays.create();
    // The operand must also be a FieldElement239; any other FieldElement type throws
    // ClassCastException.
    Field239.multiply(this.limbs, ((FieldElement239)paramFieldElement).limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public boolean isZero()
  {
    return LongArrays.isZero(this.limbs);
  }
  
  @Override
  public FieldElement sqrt()
  {
    long[] arrayOfLong = LongArrays.create();
    Field239.sqrt(this.limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public boolean hasFastTrace()
  {
    return true;
  }
  
  @Override
  public BigInteger toBigInteger()
  {
    return LongArrays.toBigInteger(this.limbs);
  }
  
  @Override
  public boolean testBitZero()
  {
    // Tests the least significant bit of the whole value.
    return (this.limbs[0] & 1L) != 0L;
  }
  
  @Override
  public FieldElement squarePow(int paramInt)
  {
    // Zero or negative counts return this unchanged, since squaring zero times is the identity.
    if (paramInt < 1) {
      return this;
    }
    long[] arrayOfLong = LongArrays.create();
    Field239.squareN(this.limbs, paramInt, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  // In a binary field subtraction is the same as addition.
  @Override
  public FieldElement subtract(FieldElement paramFieldElement)
  {
    return add(paramFieldElement);
  }
  
  @Override
  public FieldElement add(FieldElement paramFieldElement)
  {
    long[] arrayOfLong = LongArrays.create();
    Field239.add(this.limbs, ((FieldElement239)paramFieldElement).limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public FieldElement squarePlusProduct(FieldElement paramFieldElement1, FieldElement paramFieldElement2)
  {
    long[] arrayOfLong1 = this.limbs;
    long[] arrayOfLong2 = ((FieldElement239)paramFieldElement1).limbs;
    long[] arrayOfLong3 = ((FieldElement239)paramFieldElement2).limbs;
    // Computes this^2 + a*b. Both terms are accumulated unreduced in the extended array, and only
    // one reduction is done at the end.
    long[] arrayOfLong4 = LongArrays.createExt();
    Field239.squareAddToExt(arrayOfLong1, arrayOfLong4);
    Field239.multiplyAddToExt(arrayOfLong2, arrayOfLong3, arrayOfLong4);
    long[] arrayOfLong5 = LongArrays.create();
    Field239.reduce(arrayOfLong4, arrayOfLong5);
    return new FieldElement239(arrayOfLong5);
  }
  
  @Override
  public FieldElement multiplyMinusProduct(FieldElement paramFieldElement1, FieldElement paramFieldElement2, FieldElement paramFieldElement3)
  {
    // Subtraction equals addition in a binary field, so minus-product is the same as plus-product.
    return multiplyPlusProduct(paramFieldElement1, paramFieldElement2, paramFieldElement3);
  }
  
  @Override
  public boolean isOne()
  {
    return LongArrays.isOne(this.limbs);
  }
  
  // In a binary field every element is its own negation.
  @Override
  public FieldElement negate()
  {
    return this;
  }
  
  @Override
  public FieldElement square()
  {
    long[] arrayOfLong = LongArrays.create();
    Field239.square(this.limbs, arrayOfLong);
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
    return LongArrays.equal(this.limbs, localFieldElement239.limbs);
  }
  
  @Override
  public int trace()
  {
    return Field239.trace(this.limbs);
  }
  
  @Override
  public int hashCode()
  {
    // Hashes limbs 0 to 3. Four 64-bit limbs give 256 bits, which covers all 239 bits of the
    // value.
    return ArrayHashing.hashCode(this.limbs, 0, 4) ^ 0x16CAFFE;
  }
  
  @Override
  public FieldElement halfTrace()
  {
    long[] arrayOfLong = LongArrays.create();
    Field239.halfTrace(this.limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public FieldElement addOne()
  {
    long[] arrayOfLong = LongArrays.create();
    Field239.addOne(this.limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public FieldElement divide(FieldElement paramFieldElement)
  {
    // Division is multiplication by the operand's inverse.
    return multiply(paramFieldElement.invert());
  }
  
  @Override
  public FieldElement invert()
  {
    long[] arrayOfLong = LongArrays.create();
    Field239.invert(this.limbs, arrayOfLong);
    return new FieldElement239(arrayOfLong);
  }
  
  @Override
  public FieldElement multiplyPlusProduct(FieldElement paramFieldElement1, FieldElement paramFieldElement2, FieldElement paramFieldElement3)
  {
    long[] arrayOfLong1 = this.limbs;
    long[] arrayOfLong2 = ((FieldElement239)paramFieldElement1).limbs;
    long[] arrayOfLong3 = ((FieldElement239)paramFieldElement2).limbs;
    long[] arrayOfLong4 = ((FieldElement239)paramFieldElement3).limbs;
    long[] arrayOfLong5 = LongArrays.createExt();
    // Computes this*a + b*c. Both products are summed in the extended array before a single
    // reduction.
    Field239.multiplyAddToExt(arrayOfLong1, arrayOfLong2, arrayOfLong5);
    Field239.multiplyAddToExt(arrayOfLong3, arrayOfLong4, arrayOfLong5);
    long[] arrayOfLong6 = LongArrays.create();
    Field239.reduce(arrayOfLong5, arrayOfLong6);
    return new FieldElement239(arrayOfLong6);
  }
}
