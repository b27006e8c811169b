/*
 * Keeps values in a SparseArray sorted by int key, and appends may not fall below the last key.
 * Lookups find the value in force at a key through a cursor that moves on from where the last call
 * left it. A value that leaves the queue, through replacement on an equal last key, trimming or
 * clearing, is passed to the disposer. The cursor is -1 until the first add, and again after the
 * queue is cleared or trimmed to empty.
 */
package o;

import android.util.SparseArray;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;

final class TimedValueQueue<V> {
    private final SparseArray<V> values = new SparseArray<>();
    private final Consumer<V> disposer;
    /**
     * Index where the last get or add left the cursor; -1 means it has no position.
     */
    private int currentIndex;

    public TimedValueQueue() {
        // The default disposer ignores every value.
        this(value -> {
        });
    }

    public TimedValueQueue(Consumer<V> valueDisposer) {
        this.disposer = valueDisposer;
        this.currentIndex = -1;
    }

    /**
     * Returns the value of the last entry whose key is at most the given key, or the first entry's
     * value when the key comes before all keys; the queue must not be empty. Example: keys 10, 20,
     * 30 with the cursor at 0: get(25) steps forward to index 1 and returns the value stored at
     * 20.
     */
    public V get(int key) {
        int index = this.currentIndex;
        if (index == -1) {
            this.currentIndex = 0;
        }
        // Move the cursor back, then forward, to the last entry whose key is not after the given key.
        while (true) {
            int current = this.currentIndex;
            if (current <= 0 || key >= this.values.keyAt(current)) {
                break;
            }
            this.currentIndex--;
        }
        while (this.currentIndex < this.values.size() - 1 && key >= this.values.keyAt(this.currentIndex + 1)) {
            this.currentIndex++;
        }
        return this.values.valueAt(this.currentIndex);
    }

    public void add(int key, V value) {
        if (this.currentIndex == -1) {
            // A -1 cursor is only valid on an empty queue, and the check fails otherwise.
            Assertions.checkState(this.values.size() == 0);
            this.currentIndex = 0;
        }
        if (this.values.size() > 0) {
            int keyAt = this.values.keyAt(this.values.size() - 1);
            // A key lower than the last key fails this check, which keeps the array sorted.
            Assertions.checkArgument(key >= keyAt);
            // For an equal key, the old last value goes to the disposer and append then replaces
            // it in place.
            if (keyAt == key) {
                Consumer<V> valueDisposer = this.disposer;
                SparseArray<V> sparseArray = this.values;
                valueDisposer.accept(sparseArray.valueAt(sparseArray.size() - 1));
            }
        }
        this.values.append(key, value);
    }

    /**
     * The queue must not be empty.
     */
    public V getLast() {
        SparseArray<V> sparseArray = this.values;
        return sparseArray.valueAt(sparseArray.size() - 1);
    }

    /**
     * Removes leading entries whose next entry's key is at most the given key. The entry in force
     * at that key and all later ones stay, and the last entry is never removed. Example: with keys
     * 10, 20 and 30, removeOlderThan(25) removes 10 only.
     */
    public void removeOlderThan(int key) {
        int index = 0;
        while (index < this.values.size() - 1) {
            int next = index + 1;
            if (key >= this.values.keyAt(next)) {
                this.disposer.accept(this.values.valueAt(index));
                this.values.removeAt(index);
                int current = this.currentIndex;
                // Shifts the cursor down with the removed entry so it stays on the same key,
                // stopping at 0.
                if (current > 0) {
                    this.currentIndex--;
                }
                // The index stays the same, since the next entry has shifted into the removed
                // slot.
                index = next - 1;
            } else {
                return;
            }
        }
    }

    /**
     * Removes entries from the end while their key exceeds the given key.
     */
    public void removeNewerThan(int key) {
        for (int index = this.values.size() - 1; index >= 0 && key < this.values.keyAt(index); index--) {
            this.disposer.accept(this.values.valueAt(index));
            this.values.removeAt(index);
        }
        // Clamps the cursor to the new last index, or sets -1 if no entries are left.
        this.currentIndex = this.values.size() > 0 ? Math.min(this.currentIndex, this.values.size() - 1) : -1;
    }

    public void clear() {
        // Each value goes to the disposer before the array is emptied.
        for (int index = 0; index < this.values.size(); index++) {
            this.disposer.accept(this.values.valueAt(index));
        }
        this.currentIndex = -1;
        this.values.clear();
    }

    public boolean isEmpty() {
        return this.values.size() == 0;
    }
}
