/*
 * Base for main-thread coroutine dispatchers that name themselves after the global main dispatcher
 * they match. toString returns "Dispatchers.Main" or "Dispatchers.Main.immediate" when this
 * instance is that dispatcher. Otherwise it returns the simple class name and hex address.
 */
package app;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

public abstract class MainDispatcherBase extends MainCoroutineDispatcher {
    public abstract MainDispatcherBase getImmediate();

    @Override
    public String toString() {
        String name = mainDispatcherName();
        if (name != null) {
            return name;
        }
        return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // Validates the argument but returns this unchanged. Any valid parallelism already fits a
        // dispatcher that runs on the single main thread.
        LimitedDispatcherKt.checkParallelism(parallelism);
        return this;
    }

    protected final String mainDispatcherName() {
        MainCoroutineDispatcher main = Dispatchers.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        }
        MainCoroutineDispatcher immediate = null;
        try {
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException unused) {
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }
}
