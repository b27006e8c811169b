/*
 * A component factory that ignores the container and returns the result of
 * ExecutorsRegistrar.Instrument() each time it is asked.
 */
package o;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ExecutorKeepOnScreen implements ComponentFactory {

    @Override
    public final Object create(ComponentContainer container) {
        return ExecutorsRegistrar.Instrument();
    }
}
