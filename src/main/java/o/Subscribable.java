/*
 * Source of T values that accepts a Reactive Streams Subscriber for T or any supertype.
 */
package o;

import org.reactivestreams.Subscriber;

public abstract interface Subscribable<T>
{
  public abstract void subscribe(Subscriber<? super T> subscriber);
}
