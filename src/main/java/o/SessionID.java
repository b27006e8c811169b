/*
 * Wraps a byte array as a comparable session identifier. The constructor and getBytes both copy
 * the array, so outside code cannot change the stored bytes. Ordering compares the bytes as
 * unsigned values, equality and hashCode go by content, and toString gives hex.
 */
package o;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public final class SessionID implements Comparable {
   private final byte[] bytes;

   public SessionID(byte[] bytes) {
      this.bytes = Arrays.clone(bytes);
   }

   public byte[] getBytes() {
      return Arrays.clone(this.bytes);
   }

   @Override
   public int compareTo(Object other) {
      // The cast throws ClassCastException when the argument is not a SessionID.
      return Arrays.compareUnsigned(this.bytes, ((SessionID)other).bytes);
   }

   @Override
   public boolean equals(Object other) {
      boolean isSameType = other instanceof SessionID;
      boolean result = false;
      if(isSameType) {
         SessionID that = (SessionID)other;
         boolean equal = Arrays.areEqual(this.bytes, that.bytes);
         result = equal;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   @Override
   public String toString() {
      return Hex.toHexString(this.bytes);
   }
}
