/*
 * Immutable wrapper around one int. Two instances are equal exactly when their values match, and
 * the hash code is the value itself, so equal instances hash alike in maps and sets.
 */
package o;

public final class CurrentLevel {
   private final int value;

   public CurrentLevel(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurrentLevel)) {
         return false;
      } else {
         CurrentLevel level = (CurrentLevel) other;
         return this.value == level.value;
      }
   }

   @Override
   public int hashCode() {
      return this.value;
   }

   @Override
   public String toString() {
      return "_Current_level_Int(value=" + this.value + ')';
   }
}
