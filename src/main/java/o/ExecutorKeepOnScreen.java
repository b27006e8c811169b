package o;

import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorKeepOnScreen implements InstanceFactory {

    @Override
    public final Object create(DependencyContainer container) {
        // Ignores the container and returns ExecutorsRegistrar.Instrument().
        return ExecutorsRegistrar.Instrument();
    }
}
