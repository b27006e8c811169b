/*
 * An immutable int wrapper whose equality, hash code and text are all derived from its one value
 * field.
 */
package o;

public final class SectionSequenceNumber {
   private final int value;

   public SectionSequenceNumber(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SectionSequenceNumber)) {
         return false;
      } else {
         SectionSequenceNumber number = (SectionSequenceNumber)other;
         return this.value == number.value;
      }
   }

   /**
    * The hash is the value itself, so equal numbers always hash alike; a value of 7 hashes to 7.
    */
   public int hashCode() {
      return this.value;
   }

   public String toString() {
      return "_Section_Sequence_Number_Int__(value=" + this.value + ')';
   }
}
