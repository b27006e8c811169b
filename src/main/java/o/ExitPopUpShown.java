/*
 * Immutable wrapper around one boolean, with value-based equality, a matching hash and a labelled
 * string form.
 */
package o;

public final class ExitPopUpShown {
   private final boolean value;

   public ExitPopUpShown(boolean value) {
      this.value = value;
   }

   public final boolean getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ExitPopUpShown)) {
         return false;
      }
      ExitPopUpShown shown = (ExitPopUpShown)other;
      return this.value == shown.value;
   }

   @Override
   public int hashCode() {
      // The hash is 1 for true and 0 for false, so the two possible values never collide and equal
      // instances always agree.
      int flag = this.value ? 1 : 0;
      return flag != 0 ? 1 : flag;
   }

   @Override
   public String toString() {
      return (new StringBuilder()).append("_Exit_Pop_Up_Shown_Boolean___(value=").append(this.value).append(')').toString();
   }
}
