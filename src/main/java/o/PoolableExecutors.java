/*
 * Builds fixed-size thread pools whose idle threads all stop after sixty seconds, handed out
 * through one shared factory that getInstance returns.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolableExecutors {
  private static volatile GestureDetectorCompat instance = new ExecutorFactory();

  static class ExecutorFactory implements GestureDetectorCompat {
    private ExecutorFactory() {
    }

    @Override
    public ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory) {
      return newExecutor(1, threadFactory);
    }

    public ExecutorService newExecutor(int i, ThreadFactory threadFactory) {
      // Equal core and maximum sizes with an unbounded queue keep the pool at i threads; with i of
      // 1, tasks queue and run one at a time in submission order.
      ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
      // Let idle core threads stop after the keep-alive time as well.
      threadPoolExecutor.allowCoreThreadTimeOut(true);
      // The wrapper hides the pool's setters, so callers cannot resize it.
      return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
  }

  public static GestureDetectorCompat getInstance() {
    return instance;
  }
}
