/*
 * BooleanFlag subclass that also carries a name, fixed at construction and returned by getName.
 */
package o;

public class NamedFlag extends BooleanFlag {
   private final String name;

   public NamedFlag(boolean flag, String name) {
      super(flag);
      this.name = name;
   }

   public String getName() {
      return this.name;
   }
}
