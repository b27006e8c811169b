/*
 * Supplies a shared cached thread pool whose threads get numbered names, and checks whether the
 * caller runs on the main thread.
 */
package o;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class AuthorizationThreads {
  private static int threadCount;
  public static final Executor EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
    @Override
    public Thread newThread(Runnable runnable) {
      StringBuilder sb = new StringBuilder();
      sb.append("AmazonAuthorzationLibrary#");
      // The counter is bumped before it is used, so the first thread created gets suffix 1, the
      // next 2, and so on.
      int i = AuthorizationThreads.threadCount + 1;
      AuthorizationThreads.threadCount = i;
      sb.append(i);
      return new Thread(runnable, sb.toString());
    }
  });

  public static boolean isMainThread() {
    return Looper.getMainLooper() != null && Looper.getMainLooper() == Looper.myLooper();
  }
}
