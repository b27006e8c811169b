package app;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import dagger.internal.Factory;

public final class ExecutorsProviderFactory implements Factory {
  /**
   * Delegates entirely to ExecutorsRegistrar.$values(); the container argument plays no part.
   */
  @Override
  public final Object create(ComponentLookup componentContainer) {
    return ExecutorsRegistrar.$values();
  }
}
