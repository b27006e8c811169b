/*
 * Contract that exposes an eval and a getDP of T.
 */
package o;

public interface StopLogic<T> {
  public abstract eval getEval();

  public abstract getDP<T> getDp();
}
