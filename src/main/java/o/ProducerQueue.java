package o;

import org.jctools.queues.MpscArrayQueue;
import org.jctools.util.UnsafeRefArrayAccess;

/**
 * poll and peek read the consumer index with a plain load and advance it without CAS, so only one
 * thread may consume. Any number of threads may offer.
 */
public class ProducerQueue<E> extends MpscArrayQueue<E> {
    public ProducerQueue(int capacity) { super(capacity); }

    @Override
    public boolean offer(E element) {
        long producerLimit;
        long currProducerIndex;
        final long mask = this.mask;
        producerLimit = lvProducerLimit();

        do {
            currProducerIndex = lvProducerIndex();
            // The cached producer limit saves reading the consumer index on every offer; it is
            // refreshed only once reached. With mask 7 and the consumer at 3, the new limit is 3 +
            // 7 + 1 = 11.
            if (currProducerIndex >= producerLimit) {
                final long consumerIndex = lvConsumerIndex();
                producerLimit = consumerIndex + mask + 1L;
                if (currProducerIndex >= producerLimit)
                    return false;   // FULL :(
                else
                    // update producer limit to the next index that we
                    // must recheck the consumer index
                    soProducerLimit(producerLimit);
            }
        } while (!casProducerIndex(currProducerIndex, currProducerIndex + 1L));

        // Won CAS, move on to storing
        final long offset = calcElementOffset(currProducerIndex, mask);
        // The slot is written only after winning the index CAS, so a consumer can briefly see the
        // index ahead of a still-null slot.
        UnsafeRefArrayAccess.soElement(buffer, offset, element); // release element e
        return true;
    }

    @Override
    public E poll() {
        final long currConsumerIndex = lpConsumerIndex();
        final long offset = calcElementOffset(currConsumerIndex, mask);
        // local load of field to avoid repeated loads after volatile reads
        final Object[] buffer = this.buffer;
        @SuppressWarnings("unchecked")
        E e = (E) UnsafeRefArrayAccess.lvElement(buffer, offset);// LoadLoad
        if (null == e) {
            // A null slot at the producer index means the queue is empty. Otherwise a producer has
            // claimed the slot but not stored yet, so spin until it does.
            if (currConsumerIndex == lvProducerIndex()) return null;
            // Consumer waits for a producer to done.
            do {
                e = (E) UnsafeRefArrayAccess.lvElement(buffer, offset);
            } while (e == null);
        }
        // The slot is cleared before the consumer index advances, so a wrapping producer never
        // finds it occupied.
        UnsafeRefArrayAccess.soElement(buffer, offset, null); // release element null
        soConsumerIndex(currConsumerIndex + 1); // release cIndex
        return e;
    }

    @Override
    public E peek() {
        final E[] buffer = this.buffer;
        final long currConsumerIndex = lpConsumerIndex();
        final long offset = calcElementOffset(currConsumerIndex, mask);
        E e = (E) UnsafeRefArrayAccess.lvElement(buffer, offset); // LoadLoad
        if (null == e) {
            if (currConsumerIndex == lvProducerIndex()) return null;
            // Consumer waits for a producer to done.
            do {
                e = (E) UnsafeRefArrayAccess.lvElement(buffer, offset);
            } while (e == null);
        }
        return e;
    }
}
