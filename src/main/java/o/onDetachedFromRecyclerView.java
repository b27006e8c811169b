package o;

import org.jctools.queues.IndexedQueueSizeUtil;

/**
 * The queue base ConsumerIndexedQueue extends: it names the index reads of JCTools' indexed
 * queues, of which ConsumerIndexedQueue gives the consumer's.
 */
abstract class onDetachedFromRecyclerView<E> implements IndexedQueueSizeUtil.IndexedQueue {
}
