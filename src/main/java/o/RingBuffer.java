/*
 * A queue of values stamped with increasing times, held in a circular array that doubles when
 * full. add appends at the tail and drops everything first if the new time is not later than the
 * newest one. poll takes from the head. pollAtOrBefore and pollClosest discard head entries up to
 * a target time and return the last one removed. Every public method locks on the instance.
 */
package o;

import java.util.Arrays;

public final class RingBuffer<V> {
   private int head;
   private int size;
   private long[] times;
   private V[] values;

   public RingBuffer() {
      this(10);
   }

   public RingBuffer(int initialCapacity) {
      this.times = new long[initialCapacity];
      this.values = createValueArray(initialCapacity);
   }

   public void add(long timeUs, V value) {
      synchronized (this) {
         this.clearIfOlder(timeUs);
         this.grow();
         this.addLast(timeUs, value);
      }
   }

   public void clear() {
      synchronized (this) {
         this.head = 0;
         this.size = 0;
         Arrays.fill(this.values, null);
      }
   }

   public int size() {
      synchronized (this) {
         return this.size;
      }
   }

   public V poll() {
      synchronized (this) {
         V first;
         if (this.size == 0) {
            first = null;
         } else {
            first = this.removeFirst();
         }

         return first;
      }
   }

   public V pollAtOrBefore(long timeUs) {
      synchronized (this) {
         return this.pollInternal(timeUs, true);
      }
   }

   public V pollClosest(long timeUs) {
      synchronized (this) {
         return this.pollInternal(timeUs, false);
      }
   }

   private V pollInternal(long timeUs, boolean atOrBefore) {
      V value = null;

      long bestTimeUsDiff;
      // Walks from the head, removing entries while they are at or before timeUs. With atOrBefore
      // false, it also takes one later entry if that entry is strictly closer. With times 10, 20,
      // 30: target 24 stops at 30, because 6 is not less than 4, and returns 20. Target 27 also
      // takes 30, because 3 is less than 7, and returns 30.
      for (bestTimeUsDiff = Long.MAX_VALUE; this.size > 0; value = this.removeFirst()) {
         long timeUsDiff = timeUs - this.times[this.head];
         if (timeUsDiff < 0L && (atOrBefore || -timeUsDiff >= bestTimeUsDiff)) {
            break;
         }

         bestTimeUsDiff = timeUsDiff;
      }

      return value;
   }

   private V removeFirst() {
      com.google.common.base.Preconditions.checkState(this.size > 0);
      V value = this.values[this.head];
      this.values[this.head] = null;
      this.head = (this.head + 1) % this.values.length;
      this.size--;
      return value;
   }

   private void clearIfOlder(long timeUs) {
      // A time equal to or older than the newest entry clears the whole buffer, which keeps times
      // strictly increasing from head to tail.
      if (this.size > 0 && timeUs <= this.times[(this.head + this.size - 1) % this.values.length]) {
         this.clear();
      }
   }

   private void grow() {
      if (this.size >= this.values.length) {
         int capacity = this.values.length * 2;
         long[] newTimes = new long[capacity];
         V[] newValues = createValueArray(capacity);
         // Unrolls the ring so the oldest entry lands at index 0. With capacity 4 and head 2,
         // slots 2 and 3 move to 0 and 1, then slots 0 and 1 move to 2 and 3.
         int length = this.values.length - this.head;
         System.arraycopy(this.times, this.head, newTimes, 0, length);
         System.arraycopy(this.values, this.head, newValues, 0, length);
         if (this.head > 0) {
            System.arraycopy(this.times, 0, newTimes, length, this.head);
            System.arraycopy(this.values, 0, newValues, length, this.head);
         }

         this.times = newTimes;
         this.values = (V[])newValues;
         this.head = 0;
      }
   }

   private void addLast(long timeUs, V value) {
      int tail = (this.head + this.size) % this.values.length;
      this.times[tail] = timeUs;
      this.values[tail] = value;
      this.size++;
   }

   private static <V> V[] createValueArray(int capacity) {
      return (V[])(new Object[capacity]);
   }
}
