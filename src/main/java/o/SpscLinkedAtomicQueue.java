/*
 * Unbounded linked queue on atomic nodes. One producer appends nodes at the producer end, and
 * polling and peeking use the superclass's relaxed versions at the consumer end.
 */
package o;

import io.netty.util.internal.shaded.org.jctools.queues.atomic.LinkedQueueAtomicNode;

public class SpscLinkedAtomicQueue<E> extends loadMetadata<E>
{
	public SpscLinkedAtomicQueue()
	{
		// Producer and consumer start on one shared empty node, so the queue starts empty.
		LinkedQueueAtomicNode<E> node = newNode();
		spProducerNode(node);
		spConsumerNode(node);
		node.soNext(null);
	}
	
	@Override
	public boolean offer(E e)
	{
		LinkedQueueAtomicNode<E> node = newNode(e);
		// Linking without compare-and-set means only one producer thread may call offer.
		lpProducerNode().soNext(node);
		spProducerNode(node);
		// The queue has no capacity limit, so offer always returns true.
		return true;
	}
	
	@Override
	public E poll()
	{
		return relaxedPoll();
	}
	
	@Override
	public E peek()
	{
		return relaxedPeek();
	}
}
