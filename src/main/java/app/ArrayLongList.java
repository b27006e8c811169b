package app;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class ArrayLongList extends BaseMutableList
        implements ProtoUtil.LongList, RandomAccess, NonBoxingCollection {

    /**
     * Shared by every empty() call; the static block marks it immutable so mutating methods fail
     * through ensureIsMutable.
     */
    private static final ArrayLongList EMPTY = new ArrayLongList(new long[0], 0);

    static {
        EMPTY.makeImmutable();
    }

    public static ArrayLongList empty() {
        return EMPTY;
    }

    /**
     * The backing store for the list.
     */
    private long[] data;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    private int size;

    /**
     * Constructs a new mutable list with default capacity.
     */
    ArrayLongList() {
        // Starts with room for 10 elements before the first resize.
        this(new long[10], 0);
    }

    /**
     * Constructs a list backed by {@code data} that holds its first {@code size} elements.
     */
    private ArrayLongList(long[] data, int size) {
        this.data = data;
        this.size = size;
    }

    @Override
    public void add(int index, Object element) {
        // A non-Long element throws ClassCastException; a null Long fails when unboxed for
        // storage.
        insertBoxed(index, (Long) element);
    }

    @Override
    public boolean add(Object element) {
        return addBoxed((Long) element);
    }

    @Override
    public Object get(int index) {
        return getBoxed(index);
    }

    @Override
    public Object remove(int index) {
        return removeBoxed(index);
    }

    @Override
    public Object set(int index, Object element) {
        return setBoxed(index, (Long) element);
    }

    @Override
    public ProtoUtil.CopyableList copyWithCapacity(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Shifts the tail down over the removed span, e.g. size 5 and range [1,3) move slots 3-4
        // to 1-2, leaving size 3.
        System.arraycopy(data, toIndex, data, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArrayLongList)) {
            return super.equals(o);
        }
        ArrayLongList other = (ArrayLongList) o;
        if (size != other.size) {
            return false;
        }

        // Only the first size slots count; spare capacity beyond size is ignored.
        final long[] arr = other.data;
        for (int i = 0; i < size; i++) {
            if (data[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as List.hashCode, with each long hashed by ProtoUtil.hashLong.
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + ProtoUtil.hashLong(data[i]);
        }
        return result;
    }

    public ProtoUtil.LongList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would cut off live elements; extra capacity is zero-filled by
        // Arrays.copyOf.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new ArrayLongList(Arrays.copyOf(data, capacity), size);
    }

    public Long getBoxed(int index) {
        return getLong(index);
    }

    public long getLong(int index) {
        checkIndex(index);
        return data[index];
    }

    @Override
    public int indexOf(Object element) {
        // Null and non-Long arguments are never found.
        if (!(element instanceof Long)) {
            return -1;
        }
        long unboxedElement = (Long) element;
        int numElems = size();
        for (int i = 0; i < numElems; i++) {
            if (data[i] == unboxedElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public int size() {
        return size;
    }

    public Long setBoxed(int index, Long element) {
        return setLong(index, element);
    }

    /**
     * Overwriting a slot is not a structural change, so modCount is left alone.
     */
    public long setLong(int index, long element) {
        ensureIsMutable();
        checkIndex(index);
        long previousValue = data[index];
        data[index] = element;
        return previousValue;
    }

    public boolean addBoxed(Long element) {
        addLong(element);
        return true;
    }

    public void insertBoxed(int index, Long element) {
        insertLong(index, element);
    }

    public void addLong(long element) {
        ensureIsMutable();
        // A full array grows to size*3/2+1, e.g. 10 to 16; the +1 lets a zero-length array grow.
        if (size == data.length) {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            long[] newData = new long[length];

            // Copy the data
            System.arraycopy(data, 0, newData, 0, size);
            data = newData;
        }

        data[size++] = element;
    }

    /**
     * Inserts {@code element} at {@code index}, growing the backing array when it is full.
     * <p>
     * Throws an {@link IndexOutOfBoundsException} if {@code index} is not within {@code [0, size]}.
     */
    private void insertLong(int index, long element) {
        ensureIsMutable();
        // index == size is allowed and appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(toString(index));
        }

        // With spare room the tail shifts right one slot in place; otherwise both halves are
        // copied into a larger array, leaving the gap at index.
        if (size < data.length) {
            System.arraycopy(data, index, data, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            long[] newData = new long[length];

            // Copy the data
            System.arraycopy(data, 0, newData, 0, index);
            System.arraycopy(data, index, newData, index + 1, size - index);
            data = newData;
        }
        data[index] = element;
        size++;
        modCount++;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();

        // Mutability is checked before the null check.
        ProtoUtil.checkNotNull(collection);

        // We specialize when adding another list of this type to avoid boxing elements.
        if (!(collection instanceof ArrayLongList)) {
            return super.addAll(collection);
        }

        ArrayLongList list = (ArrayLongList) collection;
        // Adding nothing reports no change and leaves modCount unchanged.
        if (list.size == 0) {
            return false;
        }

        // Guards against int overflow of size + list.size before any array is touched.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > data.length) {
            // Grows to exactly newSize, so the next single add triggers another resize.
            data = Arrays.copyOf(data, newSize);
        }

        // Also correct for addAll(this): list.data is read after data is replaced, and size still
        // holds the old count.
        System.arraycopy(list.data, 0, data, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    public Long removeBoxed(int index) {
        ensureIsMutable();
        checkIndex(index);
        long value = data[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(data, index + 1, data, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    /**
     * Ensures that the provided {@code index} is within the range of {@code [0, size)}. Throws an
     * {@link IndexOutOfBoundsException} if it is not.
     *
     * @param index the index to verify is in range
     */
    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(toString(index));
        }
    }

    private String toString(int index) {
        return "Index:" + index + ", Size:" + size;
    }
}
