package o;

/**
 * Callback method
 *
 * @param <TResult> The type of the result
 */
public abstract interface OnResultListener<TResult> {

  /**
   * Called with the result of the operation
   *
   * @param result The result of the operation
   */
  public abstract void onResult(TResult result);
}
