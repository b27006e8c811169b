/*
 * Cancels one queued task: it flags the task disposed so the drain loop skips it, then removes it
 * from the scheduler's queue.
 */
package o;

final class RemoveTask
  implements Runnable
{
  final SerialScheduler parent;
  final TimedRunnable task;
  
  RemoveTask(SerialScheduler scheduler, TimedRunnable timedRunnable)
  {
    parent = scheduler;
    task = timedRunnable;
  }
  
  @Override
  public void run()
  {
    task.disposed = true;
    parent.queue.remove(task);
  }
}
