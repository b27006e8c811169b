/*
 * Implements a Map that keeps its pairs in one flat Object array, keys at even offsets and each
 * value in the next odd slot, and finds keys by a linear equals scan. Lookups go through indexOf,
 * which yields an array offset or -2 for a missing key. Writes go through putAt, which grows
 * storage with ensureCapacity and allocate before storing a pair, and removals shift later pairs
 * down one slot. The entry set, its iterator and its entries hold positions, not copies, and read
 * the live size and array.
 */
package o;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class BundleKt<K, V> extends AbstractMap<K, V> implements Cloneable {
    // Keys and values interleaved: key at 2 * i, value at 2 * i + 1.
    private Object[] array;
    /**
     * Number of stored pairs; only offsets below 2 * size are live, and the array may be null
     * while this is zero.
     */
    int size;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        // Can return null, because copy swallows a failed clone.
        return copy();
    }

    public static <K, V> BundleKt<K, V> create() {
        return new BundleKt<>();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.size;
    }

    public final K keyAt(int offset) {
        // Out-of-range positions yield null, which looks the same as a stored null key.
        if (offset < 0 || offset >= this.size) {
            return null;
        }
        return (K) this.array[offset << 1];
    }

    public final V valueAt(int offset) {
        if (offset < 0 || offset >= this.size) {
            return null;
        }
        return valueAtOffset((offset << 1) + 1);
    }

    /**
     * Returns the value previously in the slot. When index is at or beyond size, size becomes
     * index + 1: putAt(3, k, v) on a map of size 1 makes size 4.
     */
    public final V putAt(int index, K key, V value) {
        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }
        int i = index + 1;
        ensureCapacity(i);
        int i2 = index << 1;
        V valueAtOffset = valueAtOffset(i2 + 1);
        storePair(i2, key, value);
        if (i > this.size) {
            this.size = i;
        }
        return valueAtOffset;
    }

    public final V setValueAt(int i, V value) {
        int i2 = this.size;
        // Unlike keyAt and valueAt, an out-of-range position throws here.
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException();
        }
        int i3 = (i << 1) + 1;
        V valueAtOffset = valueAtOffset(i3);
        this.array[i3] = value;
        return valueAtOffset;
    }

    public final V removeAt(int offset) {
        return removeAtOffset(offset << 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        // Offsets are even and non-negative, so -2 can only mean absent.
        return -2 != indexOf(key);
    }

    public final int indexOfKey(K key) {
        // Shifting halves the offset, so a missing key's -2 becomes -1.
        return indexOf(key) >> 1;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final V get(Object key) {
        // A missing key gives offset -1 here, which valueAtOffset turns into null.
        return valueAtOffset(indexOf(key) + 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final V put(K key, V value) {
        int indexOfKey = indexOfKey(key);
        // New keys are appended at position size; an existing key keeps its position and only its
        // value changes.
        return putAt(indexOfKey == -1 ? this.size : indexOfKey, key, value);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final V remove(Object key) {
        // A missing key passes -2, which removeAtOffset answers with null and no change.
        return removeAtOffset(indexOf(key));
    }

    /**
     * Takes a pair count, not an array length.
     */
    public final void ensureCapacity(int i) {
        if (i < 0) {
            throw new IndexOutOfBoundsException();
        }
        Object[] objArr = this.array;
        int i2 = i << 1;
        int length = objArr == null ? 0 : objArr.length;
        if (i2 > length) {
            // Grows by about half, rounded up to an even length so pairs stay whole, and never
            // below the request: length 4 gives (2 * 3) + 1 = 7, then 8; an empty array gives 1,
            // then 2.
            int i3 = ((length / 2) * 3) + 1;
            if (i3 % 2 != 0) {
                i3++;
            }
            if (i3 < i2) {
                i3 = i2;
            }
            allocate(i3);
        }
    }

    private void allocate(int newSize) {
        if (newSize == 0) {
            this.array = null;
            return;
        }
        int i = this.size;
        Object[] objArr = this.array;
        // Testing size first means a null array is never read while the map is empty.
        if (i == 0 || newSize != objArr.length) {
            Object[] objArr2 = new Object[newSize];
            this.array = objArr2;
            if (i != 0) {
                // Only the 2 * size live slots are copied; the rest start null.
                System.arraycopy(objArr, 0, objArr2, 0, i << 1);
            }
        }
    }

    private void storePair(int offset, K key, V value) {
        Object[] objArr = this.array;
        objArr[offset] = key;
        objArr[offset + 1] = value;
    }

    private V valueAtOffset(int offset) {
        if (offset < 0) {
            return null;
        }
        return (V) this.array[offset];
    }

    // Returns the array offset of the key, or -2 if it is absent.
    private int indexOf(Object obj) {
        int i = this.size;
        Object[] objArr = this.array;
        // The scan steps by two over live keys only; a null argument matches only a null key.
        for (int i2 = 0; i2 < i << 1; i2 += 2) {
            Object obj2 = objArr[i2];
            if (obj == null ? obj2 == null : obj.equals(obj2)) {
                return i2;
            }
        }
        return -2;
    }

    private V removeAtOffset(int i) {
        int i2 = this.size << 1;
        if (i >= 0 && i < i2) {
            V v = valueAtOffset(i + 1);
            Object[] objArr = this.array;
            // Slots after the removed pair: with size 3 (6 slots) and offset 2, this is 2, so
            // slots 4 and 5 move to 2 and 3.
            int i3 = (i2 - i) - 2;
            if (i3 != 0) {
                System.arraycopy(objArr, i + 2, objArr, i, i3);
            }
            this.size--;
            int i4 = i2 - 2;
            // Clears the duplicate pair the shift left at the old end.
            storePair(i4, null, null);
            return v;
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public void clear() {
        this.size = 0;
        // The next put allocates fresh storage through ensureCapacity.
        this.array = null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object obj) {
        int i = this.size;
        Object[] objArr = this.array;
        // Values sit at odd offsets, so the scan starts at 1.
        for (int i2 = 1; i2 < i << 1; i2 += 2) {
            Object obj2 = objArr[i2];
            if (obj == null ? obj2 == null : obj.equals(obj2)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        return new EntrySet();
    }

    public BundleKt<K, V> copy() {
        try {
            // super.clone shares the array, so it is replaced by a copy; keys and values
            // themselves stay shared.
            BundleKt<K, V> clientStack = (BundleKt) super.clone();
            Object[] objArr = this.array;
            if (objArr != null) {
                int length = objArr.length;
                Object[] objArr2 = new Object[length];
                clientStack.array = objArr2;
                System.arraycopy(objArr, 0, objArr2, 0, length);
            }
            return clientStack;
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Holds a position, so after removals it reports whatever pair now sits there, or a null key
     * and value once past size.
     */
    final class ArrayEntry implements Map.Entry<K, V> {
        private int index;

        @Override // java.util.Map.Entry
        public K getKey() {
            return BundleKt.this.keyAt(this.index);
        }

        @Override // java.util.Map.Entry
        public V getValue() {
            return BundleKt.this.valueAt(this.index);
        }

        @Override // java.util.Map.Entry
        public V setValue(V value) {
            return BundleKt.this.setValueAt(this.index, value);
        }

        ArrayEntry(int index) {
            this.index = index;
        }

        @Override // java.util.Map.Entry
        public int hashCode() {
            K key = getKey();
            V value = getValue();
            // Key hash XOR value hash, with null counting as 0, as Map.Entry specifies.
            return (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
        }

        @Override // java.util.Map.Entry
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) o;
            return kotlin.jvm.internal.Intrinsics.areEqual(getKey(), entry.getKey()) && kotlin.jvm.internal.Intrinsics.areEqual(getValue(), entry.getValue());
        }
    }

    final class ArrayIterator implements Iterator<Map.Entry<K, V>> {
        private int index;
        /**
         * Set by remove and cleared by nextEntry, so each returned entry can be removed once.
         */
        private boolean canRemove;

        ArrayIterator() {
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return index < BundleKt.this.size;
        }

        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            return nextEntry();
        }

        public Map.Entry<K, V> nextEntry() {
            int i = index;
            if (i == BundleKt.this.size) {
                throw new NoSuchElementException();
            }
            this.index = i + 1;
            canRemove = false;
            return new ArrayEntry(i);
        }

        @Override // java.util.Iterator
        public void remove() {
            int i = index - 1;
            // Throws when nothing has been returned yet or the last entry was already removed.
            if (canRemove || i < 0) {
                throw new IllegalArgumentException();
            }
            BundleKt.this.removeAt(i);
            // Later pairs shifted down, so stepping back makes next return the pair that moved
            // into the freed position.
            index--;
            canRemove = true;
        }
    }

    final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection, java.lang.Iterable
        public Iterator<Map.Entry<K, V>> iterator() {
            return new ArrayIterator();
        }

        @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
        public int size() {
            // Reports the map's live size rather than counting through the iterator.
            return BundleKt.this.size;
        }
    }
}
