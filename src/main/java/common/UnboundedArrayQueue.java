/*
 * Single-producer queue on power-of-two ring buffers that grows without a limit. When the producer
 * finds the current buffer full, it allocates another buffer of the same size and links it from
 * the old one. The producer and consumer begin on the same buffer with the same mask.
 * producerBufferLimit marks how far the producer may write before it takes the cold path again.
 */
package common;

public class UnboundedArrayQueue<E> extends LinkedArrayQueueBase<E> {
    public UnboundedArrayQueue(int bufferSize) {
        // Size is at least 16. For a result of 32, the mask is 31, the array has 33 slots, and the
        // first limit is 30.
        int max = Math.max(PowerOfTwo.roundToPowerOfTwo(bufferSize), 16);
        long mask = max - 1;
        // The array is one slot longer than the capacity.
        E[] buffer = (E[]) CircularArrays.allocate(max + 1);
        this.producerBuffer = buffer;
        this.producerMask = mask;
        this.consumerBuffer = buffer;
        this.consumerMask = mask;
        this.producerBufferLimit = mask - 1;
    }

    // Looks a quarter of the buffer ahead; when even the next slot is taken, links a new buffer.
    @Override // common.LinkedArrayQueueBase
    final boolean offerColdPath(E[] buffer, long mask, long index, long offset, E element, QueueSupport.ElementSupplier<? extends E> supplier) {
        long capacity = mask + 1;
        // With capacity 32 and index 10, it looks at index 18, a quarter of the buffer ahead.
        long lookAheadIndex = (capacity / 4) + index;
        if (ArrayAccess.lvElement(buffer, CircularArrays.calcElementOffset(lookAheadIndex, mask)) == null) {
            // That slot is free, so slots up to the one before it can be written without checking
            // again.
            this.producerBufferLimit = lookAheadIndex - 1;
            writeToQueue(buffer, element == null ? supplier.get() : element, index, offset);
        } else if (ArrayAccess.lvElement(buffer, CircularArrays.calcElementOffset(1 + index, mask)) == null) {
            // Only the next slot is free, so it writes but leaves the limit unchanged and returns
            // here on the next offer.
            writeToQueue(buffer, element == null ? supplier.get() : element, index, offset);
        } else {
            // Every new buffer has the same capacity; the queue grows by adding buffers, not by
            // enlarging them.
            E[] newBuffer = (E[]) CircularArrays.allocate((int) (capacity + 1));
            this.producerBuffer = newBuffer;
            this.producerBufferLimit = (mask + index) - 1;
            // A null element means the value comes from the supplier. It is fetched just before
            // the write, in every branch.
            linkOldToNew(index, buffer, offset, newBuffer, offset, element == null ? supplier.get() : element);
        }
        // Always returns true, because a full buffer is handled by linking a new one.
        return true;
    }

    @Override
    public int capacity() {
        // Returns -1 instead of a size, since the capacity grows with each linked buffer.
        return -1;
    }
}
