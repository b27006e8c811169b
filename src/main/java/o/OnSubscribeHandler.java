package o;

import io.reactivex.ObservableEmitter;

public abstract interface OnSubscribeHandler<T>
{
  /**
   * Implementations may throw any exception, which then propagates to the caller.
   */
  public abstract void subscribe(ObservableEmitter<T> observer)
    throws Exception;
}
