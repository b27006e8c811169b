package core;

import org.jctools.queues.IndexedQueueSizeUtil;

/**
 * The queue base ProducerIndexBase extends: it names the index reads of JCTools' indexed queues,
 * of which ProducerIndexBase gives the producer's.
 */
abstract class QueueBase<E> implements IndexedQueueSizeUtil.IndexedQueue {
}
