package app;

import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsProvider implements InstanceFactory {
    @Override
    public final Object create(DependencyContainer container) {
        return ExecutorsRegistrar.values();
    }
}
