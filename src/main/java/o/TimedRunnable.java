package o;

/**
 * A task queued on {@link SerialScheduler}: ordered by its due time, then by the order it was
 * queued (two tasks due in the same millisecond run in queue order). RemoveTask sets disposed.
 */
final class TimedRunnable implements Comparable<TimedRunnable> {
  final Runnable runnable;
  final long execTime;
  final int count;
  volatile boolean disposed;

  TimedRunnable(Runnable runnable, long execTime, int count) {
    this.runnable = runnable;
    this.execTime = execTime;
    this.count = count;
  }

  @Override
  public int compareTo(TimedRunnable that) {
    int result = Long.compare(this.execTime, that.execTime);
    if (result == 0) {
      return Integer.compare(this.count, that.count);
    }
    return result;
  }
}
