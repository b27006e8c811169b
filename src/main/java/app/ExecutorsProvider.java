/*
 * Factory whose create ignores the container and returns ExecutorsRegistrar.values().
 */
package app;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import dagger.internal.Factory;

public final class ExecutorsProvider implements Factory {
    @Override
    public final Object create(DependencyContainer container) {
        return ExecutorsRegistrar.values();
    }
}
