/*
 * An RxJava Scheduler that runs tasks on an Android Handler's thread by posting Messages whose
 * callback is the task. scheduleDirect posts standalone tasks, while each Worker tags its messages
 * with itself so that one dispose removes all of them. Every task is wrapped in a
 * ScheduledRunnable that sends thrown errors to RxJavaPlugins.onError and removes itself from the
 * handler when disposed. With async set, messages are marked asynchronous and are not held back by
 * synchronization barriers.
 */
package app;

import android.os.Handler;
import android.os.Message;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

final class HandlerTaskScheduler extends Scheduler {
  private final Handler handler;
  private final boolean async;

  HandlerTaskScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    // Lets any registered plugin hook wrap the task before it is posted.
    run = RxJavaPlugins.onSchedule(run);
    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    Message message = Message.obtain(handler, scheduled);
    if (async) {
      message.setAsynchronous(true);
    }
    // toMillis truncates: a delay of 1500 microseconds is posted as 1 ms.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return scheduled;
  }

  @Override
  public Scheduler.Worker createWorker() {
    return new Worker(handler, async);
  }

  static final class Worker extends Scheduler.Worker {
    private final Handler handler;
    private final boolean async;

    /**
     * Volatile so that a dispose on another thread is seen by schedule.
     */
    private volatile boolean disposed;

    Worker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // A disposed worker posts nothing and returns an already-disposed Disposable.
      if (disposed) {
        return Disposables.disposed();
      }

      run = RxJavaPlugins.onSchedule(run);
      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      if (async) {
        message.setAsynchronous(true);
      }
      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposables.disposed();
      }

      return scheduled;
    }

    @Override
    public void dispose() {
      disposed = true;
      // Removes every pending message whose obj is this worker, meaning all tasks from schedule;
      // tasks from scheduleDirect are not affected.
      handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

  static final class ScheduledRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable delegate;

    private volatile boolean disposed; // Tracked solely for isDisposed().

    ScheduledRunnable(Handler handler, Runnable delegate) {
      this.handler = handler;
      this.delegate = delegate;
    }

    @Override
    public void run() {
      try {
        delegate.run();
      } catch (Throwable t) {
        // Errors go to the global RxJava handler instead of escaping into the Handler's looper.
        RxJavaPlugins.onError(t);
      }
    }

    @Override
    public void dispose() {
      // Only removes the task if it has not started yet; a task that is already running is not
      // stopped.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }
}
