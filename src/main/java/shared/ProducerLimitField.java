/*
 * Adds a producerLimit field to a jctools circular array queue. The field starts at the capacity
 * and is read as a volatile and written with an ordered store through Unsafe at a precomputed
 * offset.
 */
package shared;

import org.jctools.queues.ConcurrentCircularArrayQueue;
import org.jctools.util.UnsafeAccess;

abstract class ProducerLimitField<E>
  extends ConcurrentCircularArrayQueue<E>
{
  /**
   * The string must match the name of the field declared below.
   */
  private static final long P_LIMIT_OFFSET = UnsafeAccess.fieldOffset(ProducerLimitField.class, "producerLimit");
  private volatile long producerLimit;
  
  ProducerLimitField(int capacity)
  {
    super(capacity);
    producerLimit = capacity;
  }
  
  final long lvProducerLimit()
  {
    return producerLimit;
  }
  
  // Ordered (lazy) store of the limit.
  final void soProducerLimit(long limit)
  {
    UnsafeAccess.UNSAFE.putOrderedLong(this, P_LIMIT_OFFSET, limit);
  }
}
