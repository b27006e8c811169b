package o;

/**
 * Holds the Action type: something done with a value (ByteSourceAction is one that does nothing).
 */
public final class SourceActions {
   private SourceActions() {
   }

   public interface Action {
      void perform(Object value);
   }
}
