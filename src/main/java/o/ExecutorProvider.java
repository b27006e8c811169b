/*
 * Factory that hands out the Executor from ExecutionModule_ExecutorFactory, passed through a null
 * check with a fixed message; create() returns one shared factory instance.
 */
package o;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory {
  @Override
  public Object get() {
    // Each call asks the execution module again; nothing is cached here.
    return provideExecutor();
  }

  public static Executor provideExecutor() {
    return createExecutor();
  }

  public static ExecutorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor createExecutor() {
    return NullChecks.checkNotNull(
        ExecutionModule_ExecutorFactory.executor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder-class idiom: INSTANCE is built on the first create() call, and JVM class initialization
   * makes that happen exactly once across threads.
   */
  private static final class InstanceHolder {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();
  }
}
