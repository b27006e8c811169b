package app;

import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsProviderFactory implements InstanceFactory {
  /**
   * Delegates entirely to ExecutorsRegistrar.$values(); the container argument plays no part.
   */
  @Override
  public final Object create(ComponentLookup componentContainer) {
    return ExecutorsRegistrar.$values();
  }
}
