package o;

/**
 * Holds the Source type, the byte source a ByteSourceAction is made for; no file reads one.
 */
public final class ByteSources {
   private ByteSources() {
   }

   public interface Source {
   }
}
