package o;

import org.jctools.queues.MpscChunkedArrayQueue;

/**
 * Array queue whose free space is bounded by {@code maxQueueCapacity}.
 *
 * @param <E> the type of elements held in this queue.
 */
public class BoundedRingQueue<E> extends MpscChunkedArrayQueue<E> {

    public BoundedRingQueue(int minCapacity, int maxCapacity) {
        super(minCapacity, maxCapacity);
    }

    @Override
    protected long availableInQueue(long pIndex, long cIndex) {
        // Free slots equal the maximum minus the elements in flight. For example, maximum 8,
        // pIndex 10 and cIndex 5 give 3.
        return maxQueueCapacity - (pIndex - cIndex);
    }

    @Override
    protected int getNextBufferSize(E[] buffer) {
        // Returns the current length, so a resize keeps the same buffer size.
        return buffer.length;
    }

    @Override
    protected long getCurrentBufferCapacity(long mask) {
        return mask;
    }
}
