/*
 * Wraps a single int count as an immutable value, with equality, hash and string form based only
 * on that int.
 */
package app;

public final class SlotsFilledCount {
   private final int value;

   public SlotsFilledCount(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SlotsFilledCount)) {
         return false;
      } else {
         SlotsFilledCount count = (SlotsFilledCount)other;
         return this.value == count.value;
      }
   }

   @Override
   public int hashCode() {
      // Uses the int itself as the hash, which is consistent with equals comparing only value.
      return this.value;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("_No_Of_Slots_Filled_Int___(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
