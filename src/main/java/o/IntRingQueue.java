/*
 * FIFO queue of primitive ints in a power-of-two circular array. add writes after tail and remove
 * reads at head, both wrapping indices with mask. When the array is full, grow doubles it.
 */
package o;

import java.util.NoSuchElementException;

final class IntRingQueue {
    private int[] elements;
    private int head;
    private int mask;
    private int size;
    private int tail;

    public IntRingQueue() {
        this.head = 0;
        // Tail starts at -1 so the first add lands at index 0.
        this.tail = -1;
        this.size = 0;
        this.elements = new int[16];
        this.mask = 15;
    }

    public void add(int value) {
        int currentSize = this.size;
        if (currentSize == this.elements.length) {
            grow();
        }
        int next = this.tail + 1;
        this.tail = next;
        // The capacity is a power of two, so the mask wraps the index around.
        int index = this.mask & next;
        this.tail = index;
        this.elements[index] = value;
        this.size = currentSize + 1;
    }

    public int remove() {
        int currentSize = this.size;
        if (currentSize == 0) {
            throw new NoSuchElementException();
        }
        int[] array = this.elements;
        int currentHead = this.head;
        int value = array[currentHead];
        this.head = this.mask & (currentHead + 1);
        this.size = currentSize - 1;
        return value;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public void clear() {
        // Only the indices reset; old values stay in the array until later adds overwrite them.
        this.head = 0;
        this.tail = -1;
        this.size = 0;
    }

    private void grow() {
        int[] oldElements = this.elements;
        int newLength = oldElements.length << 1;
        // Doubling past the int range makes the length negative, which is reported as
        // IllegalStateException.
        if (newLength < 0) {
            throw new IllegalStateException();
        }
        int[] newElements = new int[newLength];
        int oldLength = oldElements.length;
        int currentHead = this.head;
        int headPart = oldLength - currentHead;
        // Two copies unwrap the queue: with 16 slots, head 5 and size 16, slots 5..15 move to
        // 0..10 and slots 0..4 move to 11..15, leaving head 0 and tail 15.
        System.arraycopy(oldElements, currentHead, newElements, 0, headPart);
        System.arraycopy(this.elements, 0, newElements, headPart, this.head);
        this.head = 0;
        this.tail = this.size - 1;
        this.elements = newElements;
        this.mask = newLength - 1;
    }
}
