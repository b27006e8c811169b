package o;

public abstract interface setRetryPolicy<T>
{
  /**
   * Implementations may throw any exception, which then propagates to the caller.
   */
  public abstract void subscribe(registerObserver<T> observer)
    throws Exception;
}
