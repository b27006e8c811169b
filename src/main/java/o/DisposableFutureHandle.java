/*
 * Adapts a Future to a coroutine DisposableHandle. Disposing cancels the future with
 * mayInterruptIfRunning set to false, so a task that is already running is not interrupted.
 */
package o;

import java.util.concurrent.Future;
import kotlinx.coroutines.DisposableHandle;

final class DisposableFutureHandle implements DisposableHandle {
   private final Future<?> future;

   public DisposableFutureHandle(Future<?> future) {
      this.future = future;
   }

   @Override
   public void dispose() {
      this.future.cancel(false);
   }

   @Override
   public String toString() {
      return (new StringBuilder()).append("DisposableFutureHandle[").append(this.future).append(']').toString();
   }
}
