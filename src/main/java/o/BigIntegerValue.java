package o;

import java.math.BigInteger;

public class BigIntegerValue extends BaseValue {
   private BigInteger value;

   public BigInteger getValue() {
      return this.value;
   }

   /**
    * Equal only when both values match and the BaseValue parts are equal. hashCode combines the
    * same two parts.
    */
   @Override
   public boolean equals(Object o) {
      return o instanceof BigIntegerValue
              ? ((BigIntegerValue)o).getValue().equals(this.value) && super.equals(o)
              : false;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode() ^ super.hashCode();
   }
}
