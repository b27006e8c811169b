package o;

/**
 * Holds the source type o.PrecomputedTextListener is built with.
 */
public final class DataSources {
   private DataSources() {
   }

   /**
    * A source of bytes. Nothing calls a member of it, so it declares none.
    */
   public interface ByteSource {
   }
}
