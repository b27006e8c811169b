/*
 * Incremental hash: reset, feed byte ranges, read the result, copy state.
 */
package o;

public interface TlsHash {
   void reset();

   void update(byte[] data, int offset, int length);

   byte[] getResult();

   TlsHash copy();
}
