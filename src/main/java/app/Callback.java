/*
 * A single no-argument method, call, for implementers to run when invoked.
 */
package app;

public interface Callback {
  void call();
}
