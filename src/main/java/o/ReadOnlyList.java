package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A {@link List} that mirrors another list and throws
 * {@link UnsupportedOperationException} whenever a mutation attempt is made.
 *
 * <p>See {@link Collections#unmodifiableList(List)}.
 *
 * @see #of(Object...)
 * @see #from(List)
 */
public final class ReadOnlyList<E> implements List<E>, RandomAccess {

    // Unmodifiable view of the wrapped list.
    private final List<E> delegate;

    /**
     * Returns a read-only list of {@code elements}.
     *
     * @return read-only list of {@code elements}.
     */
    public static <E> ReadOnlyList<E> of(E... elements) {
        // Arrays.asList wraps the array without copying, so later writes to elements show through;
        // no arguments gives an empty list.
        return new ReadOnlyList<>(Arrays.asList(elements));
    }

    /**
     * Returns a read-only {@link List} built from {@code originalList}.
     *
     * @return read-only list of {@code originalList}.
     */
    public static <E> ReadOnlyList<E> from(List<E> originalList) {
        // No copy is made: changes to originalList remain visible through this list.
        return new ReadOnlyList<>(originalList);
    }

    private ReadOnlyList(List<E> delegate) {
        // Every mutator below goes to this view, which throws UnsupportedOperationException; the
        // wrapper itself never checks.
        this.delegate = Collections.unmodifiableList(delegate);
    }

    @Override public int size() {
        return delegate.size();
    }

    @Override public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override public boolean contains(Object elem) {
        return delegate.contains(elem);
    }

    @Override public Iterator<E> iterator() {
        // The iterator comes from the unmodifiable view, so its remove throws as well.
        return delegate.iterator();
    }

    @Override public Object[] toArray() {
        return delegate.toArray();
    }

    @Override public <T> T[] toArray(T[] a) {
        return delegate.toArray(a);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public boolean add(E e) {
        return delegate.add(e);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override public boolean containsAll(Collection<?> c) {
        return delegate.containsAll(c);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public boolean addAll(Collection<? extends E> c) {
        return delegate.addAll(c);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public boolean addAll(int index, Collection<? extends E> c) {
        return delegate.addAll(index, c);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public boolean removeAll(Collection<?> c) {
        return delegate.removeAll(c);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public boolean retainAll(Collection<?> c) {
        return delegate.retainAll(c);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public void clear() {
        delegate.clear();
    }

    @Override public boolean equals(Object o) {
        // List equality rules apply: this equals any list with the same elements in the same
        // order.
        return delegate.equals(o);
    }

    @Override public int hashCode() {
        return delegate.hashCode();
    }

    @Override public E get(int index) {
        return delegate.get(index);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public E set(int index, E element) {
        return delegate.set(index, element);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public void add(int index, E element) {
        delegate.add(index, element);
    }

    /**
     * @throws UnsupportedOperationException when called.
     */
    @Override public E remove(int index) {
        return delegate.remove(index);
    }

    @Override public int indexOf(Object o) {
        return delegate.indexOf(o);
    }

    @Override public int lastIndexOf(Object o) {
        return delegate.lastIndexOf(o);
    }

    @Override public ListIterator<E> listIterator() {
        // List iterators reject set, add and remove for the same reason.
        return delegate.listIterator();
    }

    @Override public ListIterator<E> listIterator(int index) {
        return delegate.listIterator(index);
    }

    @Override public List<E> subList(int fromIndex, int toIndex) {
        // Sublists are read-only views too, backed by the wrapped list.
        return delegate.subList(fromIndex, toIndex);
    }
}
