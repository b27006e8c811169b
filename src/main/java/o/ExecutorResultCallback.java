package o;

import java.util.concurrent.Executor;

public abstract class ExecutorResultCallback<TResult> {

  protected final Executor executor;

  /**
   * Package-private, so only classes in package o can subclass this.
   */
  ExecutorResultCallback(Executor executor) {
    this.executor = executor;
  }

  public abstract void onResult(TResult result);
}
