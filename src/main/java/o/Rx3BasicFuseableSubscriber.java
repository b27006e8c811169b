/*
 * Base for an RxJava 3 operator subscriber that sits between one upstream Subscription and a
 * downstream Subscriber, and presents itself downstream as a QueueSubscription so operator fusion
 * can pass through. onSubscribe stores the upstream and remembers it as a queue when it supports
 * fusion, then hands this object downstream unless a subclass's shouldSubscribeDownstream returns
 * false. request and cancel forward to upstream, while isEmpty and clear forward to the upstream
 * queue, so they need a fusable upstream. The done flag guards terminal signals.
 */
package o;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class Rx3BasicFuseableSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
   protected int sourceMode;
   protected Subscription upstream;
   protected QueueSubscription<T> upstreamQueue;
   protected boolean done;
   protected final Subscriber<? super R> downstream;

   public Rx3BasicFuseableSubscriber(Subscriber<? super R> downstream) {
      this.downstream = downstream;
   }

   @Override
   public final void onSubscribe(Subscription range) {
      // validate returns false when an upstream is already set, so only the first subscription is
      // kept.
      if(SubscriptionHelper.validate(this.upstream, range)) {
         this.upstream = range;
         if(range instanceof QueueSubscription) {
            this.upstreamQueue = (QueueSubscription)range;
         }

         if(this.shouldSubscribeDownstream()) {
            this.downstream.onSubscribe(this);
         }
      }

   }

   @Override
   public void onError(Throwable error) {
      // After the first terminal signal, later errors go to RxJavaPlugins.onError rather than
      // downstream, so downstream sees at most one terminal event.
      if(this.done) {
         RxJavaPlugins.onError(error);
      } else {
         this.done = true;
         this.downstream.onError(error);
      }

   }

   /**
    * Fatal errors are rethrown by throwIfFatal instead of being signalled. Otherwise upstream is
    * cancelled first so it stops emitting, and the error then goes through onError, which respects
    * the done flag.
    */
   protected final void failAndCancel(Throwable error) {
      Exceptions.throwIfFatal(error);
      this.upstream.cancel();
      this.onError(error);
   }

   @Override
   public void onComplete() {
      if(!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   // Requests fusion from the upstream queue unless the boundary flag (4) is set.
   protected final int requestUpstreamFusion(int mode) {
      QueueSubscription<T> queue = this.upstreamQueue;
      int fusionMode;
      if(queue != null && (mode & 4) == 0) {
         fusionMode = queue.requestFusion(mode);
         // A zero result means the upstream refused fusion, so sourceMode keeps its earlier value.
         if(fusionMode != 0) {
            this.sourceMode = fusionMode;
         }
      } else {
         fusionMode = 0;
      }

      return fusionMode;
   }

   @Override
   public void request(long count) {
      this.upstream.request(count);
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }

   @Override
   public boolean isEmpty() {
      return this.upstreamQueue.isEmpty();
   }

   @Override
   public void clear() {
      this.upstreamQueue.clear();
   }

   @Override
   public final boolean offer(R value) {
      // Values reach this queue only from upstream, so downstream may poll it but never offer into
      // it.
      throw new UnsupportedOperationException("Should not be called!");
   }

   protected boolean shouldSubscribeDownstream() {
      return true;
   }
}
