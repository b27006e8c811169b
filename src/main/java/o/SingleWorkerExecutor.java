/*
 * Thread pool with zero core threads and at most one worker, which ends after being idle for 30
 * units of the given unit.
 */
package o;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleWorkerExecutor extends ThreadPoolExecutor {
  public SingleWorkerExecutor(TimeUnit unit, BlockingQueue<Runnable> queue) {
    super(0, 1, 30L, unit, queue);
  }
}
