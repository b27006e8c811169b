/*
 * Multi-producer, single-consumer linked-array queue that reports unbounded capacity; each new
 * linked chunk takes the same length as the current chunk.
 */
package core;

import org.jctools.queues.BaseMpscLinkedArrayQueue;
import org.jctools.queues.MessagePassingQueue;

public class BoundedBuffer<E> extends BaseMpscLinkedArrayQueue<E> {
    public BoundedBuffer(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    protected int getNextBufferSize(E[] buffer) {
        return buffer.length;
    }

    @Override
    protected long getCurrentBufferCapacity(long mask) {
        return mask;
    }

    @Override
    protected long availableInQueue(long pIndex, long cIndex) {
        // For any pair of indices, the base class is told Integer.MAX_VALUE slots are free.
        return 2147483647L;
    }

    @Override
    public int capacity() {
        return MessagePassingQueue.UNBOUNDED_CAPACITY;
    }
}
