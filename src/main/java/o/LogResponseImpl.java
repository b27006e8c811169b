/*
 * Immutable LogResponse carrying a single wait time in milliseconds; equality and hashing depend
 * only on that value.
 */
package o;

import com.google.android.datatransport.cct.internal.LogResponse;

final class LogResponseImpl extends LogResponse {
   private final long nextRequestWaitMillis;

   LogResponseImpl(long nextRequestWaitMillis) {
      this.nextRequestWaitMillis = nextRequestWaitMillis;
   }

   @Override
   public long getNextRequestWaitMillis() {
      return this.nextRequestWaitMillis;
   }

   @Override
   public String toString() {
      return (new StringBuilder()).append("LogResponse{nextRequestWaitMillis=").append(this.nextRequestWaitMillis).append("}").toString();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof LogResponse)) {
         return false;
      } else {
         boolean equal;
         // The comparison goes through the getter of any LogResponse, so this instance can equal
         // another LogResponse implementation that has the same wait.
         if (this.nextRequestWaitMillis == ((LogResponse)other).getNextRequestWaitMillis()) {
            equal = true;
         } else {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public int hashCode() {
      long millis = this.nextRequestWaitMillis;
      // >>> binds tighter than ^, so this computes millis ^ (millis >>> 32) ^ 1000003 and
      // truncates it to int. Example: 5 gives 5 ^ 0 ^ 1000003 = 1000006.
      return (int)(millis ^ millis >>> 32 ^ 1000003L);
   }
}
