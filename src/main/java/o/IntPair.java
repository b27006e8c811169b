/*
 * Holds two private int values exposed through read-only getters.
 */
package o;

public class IntPair {
   private int first;
   private int second;

   public int getSecond() {
      return this.second;
   }

   public int getFirst() {
      return this.first;
   }
}
