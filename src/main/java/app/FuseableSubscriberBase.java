/*
 * Sits between an upstream publisher and a downstream subscriber, passing requests and
 * cancellation up and terminal signals down, and can expose queue fusion. onSubscribe must run
 * first. It stores the upstream, keeps it as a fusion queue when it supports one, and, if
 * shouldForward allows, subscribes downstream with this object. The done flag makes completion and
 * error reach downstream at most once.
 */
package app;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class FuseableSubscriberBase<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
   protected boolean done;
   protected final Subscriber<? super R> downstream;
   protected QueueSubscription<T> fuseableUpstream;
   protected int sourceMode;
   protected Subscription upstream;

   public FuseableSubscriberBase(Subscriber<? super R> actual) {
      this.downstream = actual;
   }

   /**
    * Rethrows fatal errors; otherwise cancels upstream before reporting t downstream, so no
    * further items arrive after the error.
    */
   protected final void fail(Throwable t) {
      Exceptions.throwIfFatal(t);
      this.upstream.cancel();
      this.onError(t);
   }

   protected final int establishFusion(int mode) {
      QueueSubscription<T> queue = this.fuseableUpstream;
      int fusedMode = 0;
      // Mode bit 4 is the boundary flag. Fusion is refused in that case, and also when upstream is
      // not a queue, and the method then returns 0, meaning no fusion.
      if(queue != null && (mode & 4) == 0) {
         fusedMode = queue.requestFusion(mode);
         if(fusedMode != 0) {
            this.sourceMode = fusedMode;
         }
      }

      return fusedMode;
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }

   @Override
   public void clear() {
      this.fuseableUpstream.clear();
   }

   @Override
   public boolean isEmpty() {
      return this.fuseableUpstream.isEmpty();
   }

   @Override
   public final boolean offer(R item) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public void onComplete() {
      if(!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   @Override
   public void onError(Throwable t) {
      if(this.done) {
         // An error arriving after termination cannot go downstream, so it is routed to the global
         // plugin handler instead.
         RxJavaPlugins.onError(t);
      } else {
         this.done = true;
         this.downstream.onError(t);
      }

   }

   @Override
   public final void onSubscribe(Subscription s) {
      if(SubscriptionHelper.validate(this.upstream, s)) {
         this.upstream = s;
         if(s instanceof QueueSubscription) {
            this.fuseableUpstream = (QueueSubscription)s;
         }

         if(this.shouldForward()) {
            this.downstream.onSubscribe(this);
         }
      }

   }

   @Override
   public void request(long n) {
      this.upstream.request(n);
   }

   protected boolean shouldForward() {
      return true;
   }
}
