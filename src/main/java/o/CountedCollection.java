/*
 * Declares a Collection whose elements carry an int count. It adds count queries and updates that
 * take an occurrences or count argument, element and entry set views, and a nested entry type that
 * exposes an element and a count.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public interface CountedCollection<E> extends Collection<E> {
   int add(E element, int occurrences);

   @Override
   boolean contains(Object element);

   @Override
   boolean containsAll(Collection<?> elements);

   int count(Object element);

   Set<E> elementSet();

   Set<CountedCollection.CountedEntry<E>> entrySet();

   @Override
   boolean equals(Object object);

   @Override
   int hashCode();

   @Override
   Iterator<E> iterator();

   int remove(Object element, int occurrences);

   @Override
   boolean remove(Object element);

   int setCount(E element, int count);

   /**
    * Takes an expected old count and a new count and returns a boolean, unlike the two-argument
    * form, which returns an int.
    */
   boolean setCount(E element, int oldCount, int newCount);

   @Override
   int size();

   public interface CountedEntry<E> {
      int getCount();

      E getElement();

      @Override
      String toString();
   }
}
