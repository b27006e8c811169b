/*
 * Result variant for a successful outcome: it always reports success and has no cause, while the
 * base class holds the value and the listener.
 */
package o;

final class SuccessResult extends AbstractResult {
  SuccessResult(ResultValue resultValue, ResultListener resultListener) {
    super(resultValue, resultListener);
  }

  @Override
  public Throwable cause() {
    return null;
  }

  @Override
  public boolean isSuccess() {
    return true;
  }
}
