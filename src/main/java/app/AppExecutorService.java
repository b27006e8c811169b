/*
 * Marks an ExecutorService type for the app and adds no methods of its own.
 */
package app;

import java.util.concurrent.ExecutorService;

public interface AppExecutorService extends ExecutorService {
}
