/*
 * BiConsumer that keeps four collaborators. On accept it passes them, with the second argument as
 * a Throwable, to the static onComplete handler, and the first argument is dropped.
 */
package o;

import java.util.function.BiConsumer;

public final class appendRecord implements BiConsumer {
  public final isPassword password;

  public final alphaBy alpha;

  public final WindowInsetsControllerCompat$Impl26 insetsController;

  public final SpinnerBindingAdapter task;

  public appendRecord(isPassword password, alphaBy alpha,
      WindowInsetsControllerCompat$Impl26 insetsController, SpinnerBindingAdapter task) {
    this.password = password;
    this.alpha = alpha;
    this.insetsController = insetsController;
    this.task = task;
  }

  @Override
  public final void accept(Object result, Object error) {
    // A null error passes through the cast, but a non-Throwable error throws ClassCastException.
    WindowInsetsControllerCompat$Impl30$2.onComplete(password, alpha, insetsController, task, (Throwable) error);
  }
}
