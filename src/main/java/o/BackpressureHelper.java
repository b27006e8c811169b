/*
 * Tracks reactive-streams request counts kept in an AtomicLong, where Long.MAX_VALUE means
 * unbounded and, in the UnlessCancelled variants, Long.MIN_VALUE marks a cancelled counter. add
 * and addUnlessCancelled raise the count through addCapped, so it saturates instead of wrapping.
 * produced and producedUnlessCancelled lower it after items were emitted. Each update is a
 * get/compareAndSet loop that rereads and retries when another thread changed the value in
 * between, so one counter can be shared across threads.
 */
package o;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.plugins.RxJavaPlugins;

public final class BackpressureHelper {
   // Multiplies two values, saturating at Long.MAX_VALUE on overflow.
   public static long multiplyCapped(long first, long second) {
      long product = first * second;
      // Overflow is checked only when either operand has a bit at or above bit 31 set; if both fit
      // in 31 bits the product fits in 62 bits. Otherwise dividing back exposes a wrap: 2^32 *
      // 2^32 wraps to 0, 0 / 2^32 is not 2^32, so the result is Long.MAX_VALUE.
      if(((first | second) >>> 31) != 0L && product / first != second) {
         return Long.MAX_VALUE;
      }

      return product;
   }

   /**
    * Returns the count before the update. A counter already at Long.MAX_VALUE is left as is and
    * reported as such, so an unbounded request stays unbounded.
    */
   public static long add(AtomicLong requested, long amount) {
      while(true) {
         long current = requested.get();
         if(current != Long.MAX_VALUE) {
            long updated = addCapped(current, amount);
            // A failed compareAndSet means another thread changed the counter, so the loop rereads
            // it and recomputes the sum.
            if(!requested.compareAndSet(current, updated)) {
               continue;
            }
         }

         return current;
      }
   }

   // Like add, but leaves a Long.MIN_VALUE (cancelled) state untouched.
   public static long addUnlessCancelled(AtomicLong requested, long amount) {
      while(true) {
         long current = requested.get();
         if(current == Long.MIN_VALUE) {
            return current;
         }

         if(current == Long.MAX_VALUE) {
            break;
         }

         long updated = addCapped(current, amount);
         if(requested.compareAndSet(current, updated)) {
            return current;
         }
      }

      // Reached only through the break taken when the counter is already unbounded.
      return Long.MAX_VALUE;
   }

   /**
    * Subtracts the emitted amount and returns the new count, but never decrements an unbounded
    * (Long.MAX_VALUE) counter.
    */
   public static long produced(AtomicLong requested, long amount) {
      while(true) {
         long current = requested.get();
         if(current == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }

         long remaining = current - amount;
         long updated = remaining;
         // A negative remainder means more items were emitted than requested; it is reported to
         // RxJavaPlugins.onError rather than thrown, and the counter is clamped to 0. Example:
         // current 3, amount 5 gives -2, the message ends in -2, and 0 is stored.
         if(remaining < 0L) {
            StringBuilder message = (new StringBuilder()).append("More produced than requested: ").append(remaining);
            RxJavaPlugins.onError(new IllegalStateException(message.toString()));
            updated = 0L;
         }

         if(requested.compareAndSet(current, updated)) {
            return updated;
         }
      }
   }

   /**
    * Same decrement as produced, but a cancelled counter (Long.MIN_VALUE) is returned unchanged
    * instead of being decremented.
    */
   public static long producedUnlessCancelled(AtomicLong requested, long amount) {
      while(true) {
         long current = requested.get();
         if(current == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
         }

         if(current == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }

         long remaining = current - amount;
         long updated = remaining;
         if(remaining < 0L) {
            StringBuilder message = (new StringBuilder()).append("More produced than requested: ").append(remaining);
            RxJavaPlugins.onError(new IllegalStateException(message.toString()));
            updated = 0L;
         }

         if(requested.compareAndSet(current, updated)) {
            return updated;
         }
      }
   }

   // Adds two values, saturating at Long.MAX_VALUE on overflow.
   public static long addCapped(long first, long second) {
      long sum = first + second;
      // For non-negative inputs, a negative sum can only come from wrapping past Long.MAX_VALUE,
      // e.g. Long.MAX_VALUE + 1 becomes Long.MIN_VALUE.
      if(sum < 0L) {
         sum = Long.MAX_VALUE;
      }

      return sum;
   }
}
