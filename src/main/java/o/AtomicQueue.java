/*
 * Unbounded linked queue whose producer and consumer references start on one shared node, so equal
 * references mean empty. offer swaps a new node into producer with getAndSet, so concurrent offers
 * each get a distinct predecessor. poll reads onward from the consumer node and moves consumer
 * forward with lazySet rather than compare-and-set, so it relies on one polling thread at a time.
 */
package o;

import io.reactivexport.internal.queue.a;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicQueue implements DialogFragment {
   private final AtomicReference producer = new AtomicReference();
   private final AtomicReference consumer = new AtomicReference();

   public AtomicQueue() {
      a node = new a();
      this.setConsumerNode(node);
      this.swapProducerNode(node);
   }

   a consumerNode() {
      return (a)this.consumer.get();
   }

   @Override
   public void clear() {
      // Stops when poll returns null or when the queue reads empty right after a removal.
      while(this.poll() != null && !this.isEmpty()) {
         ;
      }

   }

   @Override
   public boolean isEmpty() {
      boolean empty;
      if(this.loadConsumerNode() == this.producerNode()) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public boolean offer(Object value) {
      // Null is refused because poll uses a null return to mean there is nothing to take.
      if(value != null) {
         a node = new a(value);
         this.swapProducerNode(node).a(node);
         return true;
      } else {
         throw new NullPointerException("Null is not a valid element");
      }
   }

   @Override
   public Object poll() {
      a current = this.consumerNode();
      a next = current.c();
      if(next != null) {
         Object value = next.a();
         this.setConsumerNode(next);
         return value;
      } else if(current != this.producerNode()) {
         // A producer has swapped in a node but not linked it yet; wait for the link.
         do {
            next = current.c();
         } while(next == null);

         Object value = next.a();
         this.setConsumerNode(next);
         return value;
      } else {
         return null;
      }
   }

   a swapProducerNode(a node) {
      return (a)this.producer.getAndSet(node);
   }

   a producerNode() {
      return (a)this.producer.get();
   }

   void setConsumerNode(a node) {
      this.consumer.lazySet(node);
   }

   a loadConsumerNode() {
      return (a)this.consumer.get();
   }
}
