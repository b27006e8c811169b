/*
 * Supplies one shared executor, marked @Singleton, that wraps a single-thread executor in
 * SafeExecutor.
 */
package o;

import common.SafeExecutor;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import javax.inject.Singleton;

abstract class MatrixKt {
    @Singleton
    static Executor createExecutor() {
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }
}
