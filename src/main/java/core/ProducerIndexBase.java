/*
 * Holds a queue's producer index and reaches it through Unsafe by field offset, using ordered
 * (lazy) stores for writes and volatile loads for reads.
 */
package core;

import org.jctools.util.UnsafeAccess;

abstract class ProducerIndexBase<E> extends QueueBase<E> {
    private static final long P_INDEX_OFFSET = UnsafeAccess.fieldOffset(ProducerIndexBase.class,
            "producerIndex");
    protected long producerIndex;

    final void soProducerIndex(long nextIndex) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, P_INDEX_OFFSET, nextIndex);
    }

    @Override
    public final long lvProducerIndex() {
        return UnsafeAccess.UNSAFE.getLongVolatile(this, P_INDEX_OFFSET);
    }
}
