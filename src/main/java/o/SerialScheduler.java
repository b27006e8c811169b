/*
 * Worker that runs scheduled tasks one at a time from a priority queue, on the thread of whichever
 * caller finds no drain already in progress. Each task is wrapped with its execution time and an
 * increasing sequence number from counter. wip counts pending enqueue calls so that a single drain
 * loop serves them all. Disposing stops the loop, and the queue is then emptied.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class SerialScheduler
  extends Scheduler.Worker
{
  volatile boolean disposed;
  final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue();
  private final AtomicInteger wip = new AtomicInteger();
  final AtomicInteger counter = new AtomicInteger();
  
  SerialScheduler() {}
  
  @Override
  public Disposable schedule(Runnable runnable)
  {
    return enqueue(runnable, now(TimeUnit.MILLISECONDS));
  }
  
  @Override
  public void dispose()
  {
    disposed = true;
  }
  
  @Override
  public boolean isDisposed()
  {
    return disposed;
  }
  
  @Override
  public Disposable schedule(Runnable runnable, long delay, TimeUnit unit)
  {
    // The delay is converted to milliseconds and added to the worker's current time, and the task
    // is wrapped in ScheduledRunnable before it is queued.
    long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
    return enqueue(new ScheduledRunnable(runnable, this, execTime), execTime);
  }
  
  Disposable enqueue(Runnable runnable, long execTime)
  {
    if (disposed) {
      return EmptyDisposable.INSTANCE;
    }
    TimedRunnable timedRunnable = new TimedRunnable(runnable, execTime, counter.incrementAndGet());
    queue.add(timedRunnable);
    // Only the first caller drains the queue; later callers get a handle that removes their task.
    if (wip.getAndIncrement() == 0)
    {
      // Trace: A enqueues with wip at 0 and starts draining. A task it runs enqueues B, which
      // raises wip to 2 and returns. A later polls B and runs it. On an empty queue A drops wip to
      // 1, polls again, and exits when wip reaches 0.
      int missed = 1;
      while (!disposed)
      {
        TimedRunnable next = (TimedRunnable)queue.poll();
        if (next == null)
        {
          missed = wip.addAndGet(-missed);
          if (missed == 0) {
            return EmptyDisposable.INSTANCE;
          }
          continue;
        }
        // A task cancelled through RemoveTask after it was polled is skipped because of this flag.
        if (!next.disposed) {
          next.runnable.run();
        }
      }
      queue.clear();
      return EmptyDisposable.INSTANCE;
    }
    return Disposables.fromRunnable(new RemoveTask(this, timedRunnable));
  }
}
