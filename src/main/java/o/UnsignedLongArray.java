/*
 * A read-only Collection view over a long[] whose elements are boxed as Fragment$SavedState$1 when
 * read. Each instance method delegates to a static helper that takes the raw array, so callers can
 * use the helpers without creating an instance. The constructor stores the given array as is, so
 * later writes to that array show through the view. Every mutating method throws
 * UnsupportedOperationException, and iteration goes through the nested Itr cursor.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UnsignedLongArray implements Collection, MappedCollectionMarker {
   /**
    * The array's length is the collection's size.
    */
   private long[] storage;

   public UnsignedLongArray(long[] storage) {
      this.storage = storage;
   }

   /**
    * Any element that is not a Fragment$SavedState$1, null included, gives false. Other elements
    * are unwrapped with InstrumentAction() and searched for as a long.
    */
   public final boolean contains(Object element) {
      return element instanceof Fragment$SavedState$1 ? this.containsLong(((Fragment$SavedState$1)element).InstrumentAction()) : false;
   }

   public int size() {
      return this.getSize();
   }

   /**
    * A null array throws NullPointerException here.
    */
   public static int sizeOf(long[] array) {
      return array.length;
   }

   public int getSize() {
      return sizeOf(this.storage);
   }

   public static Iterator<Fragment$SavedState$1> iteratorOf(long[] array) {
      return (Iterator)new UnsignedLongArray.Itr(array);
   }

   public Iterator<Fragment$SavedState$1> iterator() {
      return iteratorOf(this.storage);
   }

   public boolean containsLong(long value) {
      return containsLongIn(this.storage, value);
   }

   public static boolean containsLongIn(long[] array, long value) {
      return FragmentActivity$1.Instrument(array, value);
   }

   public boolean containsAll(Collection elements) {
      ExpressionChecks.InstrumentAction(elements, "elements");
      return containsAllIn(this.storage, elements);
   }

   /**
    * An empty collection gives true. Otherwise the loop stops at the first element that is missing
    * or of another type. For elements whose unwrapped values are 1 and 3 over storage {1, 2}, 1
    * matches, 3 does not, and the result is false.
    */
   public static boolean containsAllIn(long[] array, Collection<Fragment$SavedState$1> elements) {
      ExpressionChecks.InstrumentAction(elements, "elements");
      Iterable iterable = (Iterable)elements;
      boolean result;
      if (((Collection)iterable).isEmpty()) {
         result = true;
      } else {
         Iterator iterator = iterable.iterator();

         while(true) {
            result = iterator.hasNext();
            // Any element that is not a Fragment$SavedState$1 keeps this false value, which ends
            // the loop with false.
            boolean defaultResult = false;
            if (!result) {
               result = true;
               break;
            }

            Object element = iterator.next();
            result = defaultResult;
            if (element instanceof Fragment$SavedState$1) {
               result = FragmentActivity$1.Instrument(array, ((Fragment$SavedState$1)element).InstrumentAction());
            }

            if (!result) {
               result = false;
               break;
            }
         }
      }

      return result;
   }

   public boolean isEmpty() {
      return isEmptyArray(this.storage);
   }

   public static boolean isEmptyArray(long[] array) {
      boolean empty;
      if (array.length == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   /**
    * Arrays.hashCode depends only on the contents, so views over arrays with equal contents get
    * equal hashes.
    */
   public static int hashCodeOf(long[] array) {
      return Arrays.hashCode(array);
   }

   public boolean equals(Object other) {
      return equalsArray(this.storage, other);
   }

   /**
    * Only another UnsignedLongArray can be equal, and the two storages are compared by
    * ExpressionChecks.InstrumentAction.
    */
   public static boolean equalsArray(long[] array, Object other) {
      if (!(other instanceof UnsignedLongArray)) {
         return false;
      } else {
         return ExpressionChecks.InstrumentAction(array, ((UnsignedLongArray)other).getStorage());
      }
   }

   public int hashCode() {
      return hashCodeOf(this.storage);
   }

   public static String toStringOf(long[] array) {
      return "ULongArray(storage=" + Arrays.toString(array) + ')';
   }

   /**
    * Returns the backing array itself, so writes through it change this view.
    */
   public final long[] getStorage() {
      return this.storage;
   }

   /**
    * Like the other mutators, this always throws, although the backing array can still be changed
    * through getStorage.
    */
   public boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean addAll(Collection collection) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public Object[] toArray() {
      return startPendingDeferredFragments.InstrumentAction((Collection)this);
   }

   public Object[] toArray(Object[] array) {
      ExpressionChecks.InstrumentAction(array, "array");
      return startPendingDeferredFragments.$values((Collection)this, array);
   }

   public String toString() {
      return toStringOf(this.storage);
   }

   /**
    * A forward-only cursor that starts at index 0 and visits each slot once, in order.
    */
   static final class Itr implements Iterator, MappedCollectionMarker {
      private final long[] array;
      private int index;

      public Itr(long[] array) {
         ExpressionChecks.InstrumentAction(array, "array");
         this.array = array;
      }

      public Object next() {
         return Fragment$SavedState$1.Instrument(this.nextLong());
      }

      public boolean hasNext() {
         boolean hasMore;
         if (this.index < this.array.length) {
            hasMore = true;
         } else {
            hasMore = false;
         }

         return hasMore;
      }

      /**
       * The index advances before the value is returned. Once the array is used up, it throws
       * NoSuchElementException with the index as its message, such as "3" for a three-element
       * array.
       */
      public long nextLong() {
         int current = this.index;
         long[] values = this.array;
         if (current >= values.length) {
            throw new NoSuchElementException(String.valueOf(this.index));
         } else {
            this.index = current + 1;
            return Fragment$SavedState$1.InstrumentAction(values[current]);
         }
      }

      public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
