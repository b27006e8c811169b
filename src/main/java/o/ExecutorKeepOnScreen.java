package o;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import dagger.internal.Factory;

public final class ExecutorKeepOnScreen implements Factory {

    @Override
    public final Object create(DependencyContainer container) {
        // Ignores the container and returns ExecutorsRegistrar.Instrument().
        return ExecutorsRegistrar.Instrument();
    }
}
