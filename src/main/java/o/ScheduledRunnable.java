package o;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * A delayed task of {@link SerialScheduler}: when its turn comes it sleeps on the draining thread
 * until its due time, then runs unless the worker was disposed meanwhile.
 */
final class ScheduledRunnable implements Runnable {
  private final Runnable runnable;
  private final SerialScheduler worker;
  private final long execTime;

  ScheduledRunnable(Runnable runnable, SerialScheduler worker, long execTime) {
    this.runnable = runnable;
    this.worker = worker;
    this.execTime = execTime;
  }

  @Override
  public void run() {
    if (this.worker.disposed) {
      return;
    }
    long now = this.worker.now(TimeUnit.MILLISECONDS);
    if (this.execTime > now) {
      try {
        Thread.sleep(this.execTime - now);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        RxJavaPlugins.onError(e);
        return;
      }
    }
    if (!this.worker.disposed) {
      this.runnable.run();
    }
  }
}
