/*
 * Reaches consumerIndex through Unsafe at a precomputed field offset, giving an ordered (lazy)
 * store and a volatile load for cross-thread readers.
 */
package o;

import org.jctools.util.UnsafeAccess;

abstract class ConsumerIndexedQueue<E> extends onDetachedFromRecyclerView<E> {
    private static final long C_INDEX_OFFSET = UnsafeAccess.fieldOffset(ConsumerIndexedQueue.class,
            "consumerIndex");
    protected long consumerIndex;

    final void soConsumerIndex(long l) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, C_INDEX_OFFSET, l);
    }

    @Override
    public final long lvConsumerIndex() {
        return UnsafeAccess.UNSAFE.getLongVolatile(this, C_INDEX_OFFSET);
    }
}
