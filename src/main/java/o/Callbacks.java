package o;

/**
 * Holds the callback type o.PrecomputedTextListener implements.
 */
public final class Callbacks {
   private Callbacks() {
   }

   /**
    * Given one value.
    */
   public interface ValueListener {
      void accept(Object obj);
   }
}
